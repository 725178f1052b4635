/*
 * A long counter that spreads contention across lazily created cells. Updates first try a
 * compare-and-set on base and then a cell chosen by a per-thread probe. Under lock (cellsBusy),
 * the cell table is created at size two, filled slot by slot and doubled up to the CPU count. sum
 * adds base to every cell, so all the number views and serialization report that total, and a
 * deserialized counter starts again with only base.
 */
package Gallery;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class LongCounter2 extends StripedCounterBase implements LongCounter, Serializable {
    private static final long serialVersionUID = 7249069246863182397L;

    /**
     * Restores the counter with the whole serialized total in base and no cells, so it restarts
     * unstriped with cellsBusy clear.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        this.cellsBusy = 0;
        this.cells = null;
        this.base = objectInputStream.readLong();
    }

    /**
     * Writes the current sum as one long after the default fields, the form readObject reads back.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeLong(sum());
    }

    /**
     * The fast path is a single compare-and-set on base, tried only while no cell table exists.
     * Once cells exist, a thread goes straight to its own cell.
     */
    @Override
    public final void add(long delta) {
        CounterCell[] cells = this.cells;
        if (cells == null) {
            long base = this.base;
            if (casBase(base, base + delta)) {
                return;
            }
        }
        // The probe lives in a one-element array per thread, so rehashing updates it in place for
        // that thread's later calls.
        int[] probeHolder = (int[]) threadProbe.get();
        boolean uncontended;
        if (probeHolder != null && cells != null) {
            int length = cells.length;
            if (length >= 1) {
                // The mask works because the table length is always a power of two: with length 4
                // and probe 11 (binary 1011), the slot is 1011 & 0011 = 3.
                CounterCell cell = cells[(length - 1) & probeHolder[0]];
                if (cell != null) {
                    long value = cell.value;
                    uncontended = cell.cas(value, value + delta);
                    if (uncontended) {
                        return;
                    }
                } else {
                    uncontended = true;
                }
            } else {
                uncontended = true;
            }
        } else {
            // uncontended is false only when the thread's own cell rejected its first
            // compare-and-set.
            uncontended = true;
        }
        int nextInt;
        // A new probe is seeded at random and forced non-zero, because the xorshift steps below
        // map 0 to 0, which would pin the thread to slot 0 for good.
        if (probeHolder == null) {
            probeHolder = new int[1];
            threadProbe.set(probeHolder);
            nextInt = random.nextInt();
            if (nextInt == 0) {
                nextInt = 1;
            }
            probeHolder[0] = nextInt;
        } else {
            nextInt = probeHolder[0];
        }
        // Each pass either adds delta to a cell or to base and returns, or rehashes and retries.
        // Breaking out of the inner loop only resets collide.
        while (true) {
            boolean collide = false;
            while (true) {
                CounterCell[] currentCells = this.cells;
                if (currentCells != null) {
                    int length = currentCells.length;
                    if (length > 0) {
                        CounterCell cell = currentCells[(length - 1) & nextInt];
                        if (cell == null) {
                            // The new cell is allocated before the lock is taken, so the locked
                            // section only stores it into the table.
                            if (this.cellsBusy == 0) {
                                CounterCell newCell = new CounterCell(delta);
                                if (this.cellsBusy == 0 && tryLockCells()) {
                                    boolean created = false;
                                    try {
                                        CounterCell[] lockedCells = this.cells;
                                        if (lockedCells != null) {
                                            int lockedLength = lockedCells.length;
                                            if (lockedLength > 0) {
                                                int index = (lockedLength - 1) & nextInt;
                                                // Checked again under the lock, since another thread
                                                // may have filled this slot or replaced the table
                                                // after the unlocked read.
                                                if (lockedCells[index] == null) {
                                                    lockedCells[index] = newCell;
                                                    created = true;
                                                }
                                            }
                                        }
                                    } finally {
                                        // Clears cellsBusy on every exit from the locked section,
                                        // even if the store throws.
                                        this.cellsBusy = 0;
                                    }
                                    if (created) {
                                        return;
                                    }
                                    continue;
                                }
                            }
                            collide = false;
                        } else if (!uncontended) {
                            uncontended = true;
                        } else {
                            long value = cell.value;
                            if (cell.cas(value, value + delta)) {
                                return;
                            }
                            // Growth needs two consecutive failures while the table is below the
                            // CPU count and unchanged: the first failure only sets collide. For
                            // example, with 8 CPUs a table of 4 can grow to 8 but no further.
                            if (length < StripedCounterBase.cpuCount && this.cells == currentCells) {
                                if (!collide) {
                                    collide = true;
                                } else if (this.cellsBusy == 0 && tryLockCells()) {
                                    try {
                                        if (this.cells == currentCells) {
                                            // The old cells keep their slots in the lower half,
                                            // and the upper half stays null until threads that
                                            // hash there create cells.
                                            CounterCell[] expandedCells = new CounterCell[length << 1];
                                            for (int i = 0; i < length; i++) {
                                                expandedCells[i] = currentCells[i];
                                            }
                                            this.cells = expandedCells;
                                        }
                                    } finally {
                                        this.cellsBusy = 0;
                                    }
                                    // Retry against the expanded table without rehashing.
                                    break;
                                }
                            } else {
                                collide = false;
                            }
                        }
                        // xorshift step to move this thread to another cell
                        int shifted = nextInt ^ (nextInt << 13);
                        int mixed = shifted ^ (shifted >>> 17);
                        nextInt = mixed ^ (mixed << 5);
                        probeHolder[0] = nextInt;
                        continue;
                    }
                }
                // No table yet: the thread that wins the lock creates a table of two, already
                // holding delta in slot nextInt & 1. Threads that lose fall back to base.
                if (this.cellsBusy == 0 && this.cells == currentCells && tryLockCells()) {
                    boolean initialized = false;
                    try {
                        if (this.cells == currentCells) {
                            CounterCell[] initialCells = new CounterCell[2];
                            initialCells[nextInt & 1] = new CounterCell(delta);
                            this.cells = initialCells;
                            initialized = true;
                        }
                    } finally {
                        this.cellsBusy = 0;
                    }
                    if (initialized) {
                        return;
                    }
                } else {
                    long base = this.base;
                    if (casBase(base, base + delta)) {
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

    /**
     * Reads base and then each cell without locking, so adds made during the walk may or may not
     * be counted.
     */
    public final long sum() {
        long total = this.base;
        CounterCell[] counterCells = this.cells;
        if (counterCells != null) {
            for (CounterCell counterCell : counterCells) {
                if (counterCell != null) {
                    total += counterCell.value;
                }
            }
        }
        return total;
    }

    @Override
    public final float floatValue() {
        return sum();
    }

    @Override
    public final void increment() {
        add(1L);
    }

    @Override
    public final int intValue() {
        // The cast keeps only the low 32 bits, so a sum above Integer.MAX_VALUE wraps around to a
        // negative int.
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
