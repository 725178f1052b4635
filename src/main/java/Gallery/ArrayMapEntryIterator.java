/*
 * Walks an ArrayMap by position and hands out itself as the Map.Entry for the current position, so
 * each next call returns the same object with a new index. The valid flag links the two roles:
 * next sets it, remove clears it, and every entry accessor throws IllegalStateException while it
 * is false. An entry therefore cannot be read before the first next or after a remove, and a kept
 * reference to a returned entry reads whatever position the iterator is at now.
 */
package Gallery;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

// Iterates an ArrayMap and serves as the current entry itself.
public final class ArrayMapEntryIterator implements Iterator, Map.Entry {
    /**
     * Last position to visit; starts at map.d - 1 and drops by one on each remove.
     */
    public int end;
    /**
     * Starts at -1 so the first next lands on 0. Example: with map.d of 3, end is 2 and next
     * yields 0, 1 and 2 before hasNext turns false.
     */
    public int index;
    public boolean valid;
    public final ArrayMap map;

    public ArrayMapEntryIterator(ArrayMap map) {
        this.map = map;
        this.end = map.d - 1;
        this.index = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        // Throws instead of returning false when there is no current entry; otherwise key and
        // value are both compared with null-safe equality.
        if (this.valid) {
            if (!(obj instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            SimpleArrayMap arrayMap = this.map;
            Object currentKey = arrayMap.h(this.index);
            if (key == currentKey || (key != null && key.equals(currentKey))) {
                Object value = entry.getValue();
                Object currentValue = arrayMap.l(this.index);
                return value == currentValue || (value != null && value.equals(currentValue));
            }
            return false;
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        if (this.valid) {
            return this.map.h(this.index);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        if (this.valid) {
            return this.map.l(this.index);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.end;
    }

    @Override
    public final int hashCode() {
        if (this.valid) {
            int i = this.index;
            SimpleArrayMap arrayMap = this.map;
            Object key = arrayMap.h(i);
            Object value = arrayMap.l(this.index);
            // Key hash XOR value hash with null counted as 0, the form Map.Entry requires so that
            // equal entries hash alike.
            return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : 0);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            this.index++;
            this.valid = true;
            return this;
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (this.valid) {
            // Index and end both step back, so the next call to next returns this same index again
            // and one fewer position is left; a second remove without a next in between throws.
            this.map.j(this.index);
            this.index--;
            this.end--;
            this.valid = false;
            return;
        }
        throw new IllegalStateException();
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        if (this.valid) {
            return this.map.k(this.index, obj);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
