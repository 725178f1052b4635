/*
 * Walks an ArraySortedMap by index, pairing the elements at the same position of its arrays b and
 * c into immutable map entries. The constructor always sets reverse to false and index to 0, so
 * iteration runs forward from the first position; remove is rejected.
 */
package Gallery;

import com.google.firebase.database.collection.ArraySortedMap;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class ImmutableSortedMapIterator implements Iterator<Map.Entry<Object, Object>> {
    public final ArraySortedMap map;
    public final boolean reverse;
    public int index;

    public ImmutableSortedMapIterator(ArraySortedMap arraySortedMap) {
        this.map = arraySortedMap;
        this.reverse = false;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.reverse) {
            if (this.index >= 0) {
                return true;
            }
        } else if (this.index < this.map.b.length) {
            return true;
        }
        return false;
    }

    @Override
    public final Map.Entry<Object, Object> next() {
        ArraySortedMap arraySortedMap = this.map;
        // next does no bounds check of its own, so calling it after hasNext returns false throws
        // ArrayIndexOutOfBoundsException.
        Object obj = arraySortedMap.b[this.index];
        Object obj2 = arraySortedMap.c[this.index];
        if (this.reverse) {
            this.index--;
        } else {
            this.index++;
        }
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Can't remove elements from ImmutableSortedMap");
    }
}
