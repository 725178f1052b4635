/*
 * A long counter built for many writer threads. add first tries casBase on base, and under
 * contention it spreads updates across a lazily built Cell table, indexed by a per-thread probe
 * hash, whose length starts at 2 and doubles. sum() adds base and every non-null cell, and the
 * Number accessors and toString all go through it. Serialization writes only that sum and rebuilds
 * the object as a plain base with no cells.
 */
package Gallery;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SerializableLongAdder extends AdderBase implements Serializable, AdderApi {
    private static final long serialVersionUID = 7249069246863182397L;

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        this.cellsBusy = 0;
        this.cells = null;
        // The stream carries no cell state, so cellsBusy and cells are reset and the whole value
        // goes into base. Reads must mirror writeObject, with the long right after the default
        // fields. Example: base 3 with cells 2 and 5 is written as 10 and read back as base 10,
        // cells null.
        this.base = objectInputStream.readLong();
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeLong(sum());
    }

    @Override // Gallery.AdderApi
    public final void add(long delta) {
        boolean uncontended;
        int hash;
        Cell cell;
        int tableLength;
        Cell[] cellArr = this.cells;
        if (cellArr == null) {
            long currentBase = this.base;
            if (casBase(currentBase, currentBase + delta)) {
                return;
            }
        }
        ThreadLocal threadLocal = AdderBase.probe;
        int[] probeHolder = (int[]) threadLocal.get();
        // Subtraction binds tighter than &, so the slot is (length - 1) & probe; with 4 cells and
        // probe 6 that is slot 2. A missing probe, table or cell sends the update to the slow loop
        // with uncontended true.
        if (probeHolder == null || cellArr == null || cellArr.length < 1 || (cell = cellArr[cellArr.length - 1 & probeHolder[0]]) == null) {
            uncontended = true;
        } else {
            long current = cell.value;
            // A failed cell update leaves uncontended false, which makes the loop rehash once
            // rather than retry the same cell.
            uncontended = cell.cas(current, current + delta);
            if (uncontended) {
                return;
            }
        }
        if (probeHolder == null) {
            probeHolder = new int[1];
            threadLocal.set(probeHolder);
            int nextInt = AdderBase.random.nextInt();
            // Zero is replaced by 1 because the xorshift step maps 0 to 0, which would pin the
            // thread to slot 0.
            hash = nextInt == 0 ? 1 : nextInt;
            probeHolder[0] = hash;
        } else {
            hash = probeHolder[0];
        }
        while (true) {
            int collide = 0;
            while (true) {
                Cell[] table = this.cells;
                if (table != null && table.length > 0) {
                    int length = table.length;
                    Cell slotCell = table[(length - 1) & hash];
                    if (slotCell == null) {
                        // The Cell is built before taking the lock, so the locked section only
                        // stores a reference. The slot is checked again under the lock because
                        // another thread may have filled it.
                        if (this.cellsBusy == 0) {
                            Cell newCell = new Cell(delta);
                            if (this.cellsBusy == 0 && tryLockCells()) {
                                boolean created = false;
                                try {
                                    Cell[] lockedTable = this.cells;
                                    if (lockedTable != null && (tableLength = lockedTable.length) > 0) {
                                        int slot = (tableLength - 1) & hash;
                                        if (lockedTable[slot] == null) {
                                            lockedTable[slot] = newCell;
                                            created = true;
                                        }
                                    }
                                } finally {
                                    this.cellsBusy = 0;
                                }
                                if (created) {
                                    return;
                                }
                                continue;
                            }
                        }
                        collide = 0;
                    } else if (!uncontended) {
                        uncontended = true;
                    } else {
                        long current = slotCell.value;
                        if (slotCell.cas(current, current + delta)) {
                            return;
                        }
                        if (length >= AdderBase.maxCells || this.cells != table) {
                            collide = 0;
                        } else if (collide == 0) {
                            // Below maxCells and on an unchanged table, the first failed update on
                            // an occupied cell only sets collide. A second failure before collide
                            // is cleared doubles the table.
                            collide = 1;
                        } else if (this.cellsBusy == 0 && tryLockCells()) {
                            try {
                                if (this.cells == table) {
                                    // Doubling keeps the length a power of two, so the mask still
                                    // works: 2 cells become 4, with slots 0 and 1 copied and slots
                                    // 2 and 3 left null.
                                    Cell[] expanded = new Cell[length << 1];
                                    for (int k = 0; k < length; k++) {
                                        expanded[k] = table[k];
                                    }
                                    this.cells = expanded;
                                }
                                break;
                            } finally {
                                this.cellsBusy = 0;
                            }
                        }
                    }
                    // xorshift step to try another cell
                    int mixed = hash ^ (hash << 13);
                    int mixed2 = mixed ^ (mixed >>> 17);
                    hash = mixed2 ^ (mixed2 << 5);
                    probeHolder[0] = hash;
                } else if (this.cellsBusy == 0 && this.cells == table && tryLockCells()) {
                    boolean initialized = false;
                    try {
                        if (this.cells == table) {
                            Cell[] initial = new Cell[2];
                            // The first table has two slots, and the delta goes in slot hash & 1,
                            // so a probe of 5 lands in slot 1.
                            initial[hash & 1] = new Cell(delta);
                            this.cells = initial;
                            initialized = true;
                        }
                    } finally {
                        this.cellsBusy = 0;
                    }
                    if (initialized) {
                        return;
                    }
                } else {
                    long currentBase = this.base;
                    if (casBase(currentBase, currentBase + delta)) {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final double doubleValue() {
        return sum();
    }

    public final long sum() {
        // Reads base and each cell without locking, so adds running at the same time may or may
        // not be counted, and long overflow wraps. Example: base 3 plus cells 2, null and 5 gives
        // 10.
        long total = this.base;
        Cell[] cellArr = this.cells;
        if (cellArr != null) {
            for (Cell cell : cellArr) {
                if (cell != null) {
                    total += cell.value;
                }
            }
        }
        return total;
    }

    @Override
    public final float floatValue() {
        return (float) sum();
    }

    @Override
    public final int intValue() {
        // Narrows the long sum to its low 32 bits: a sum of 4294967301 gives 5.
        return (int) sum();
    }

    @Override
    public final long longValue() {
        return sum();
    }

    @Override
    public final String toString() {
        return Long.toString(sum());
    }
}
