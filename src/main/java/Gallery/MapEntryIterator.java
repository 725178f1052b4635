package Gallery;

import java.util.Iterator;
import java.util.Map;

/**
 * An iterator over entries list + map pair. The iterator goes over
 * {@link EntryListMap#entries} list first by indices 0..[list.size() - 1], and then goes over the
 * {@link EntryListMap#entryMap} map entries.
 */
public final class MapEntryIterator<K, V> implements Iterator<Map.Entry<K, V>> {

    /**
     * Position in the entries list. It starts at -1 so the first next() lands on 0, and it keeps
     * growing past the list size while map entries are returned.
     */
    public int index;

    /**
     * Created lazily by entryIterator, so an iteration that never leaves the list never touches
     * the map's entry set.
     */
    public Iterator<Map.Entry<K, V>> mapIterator;

    public boolean canRemove;
    public final EntryListMap<K, V> map;

    public MapEntryIterator(EntryListMap<K, V> map) {
        this.map = map;
        this.index = -1;
    }

    public Iterator<Map.Entry<K, V>> entryIterator() {
        if (mapIterator == null) {
            mapIterator = map.entryMap.entrySet().iterator();
        }
        return mapIterator;
    }

    @Override
    public boolean hasNext() {
        // With a two-entry list and index 1, 2 < 2 fails, so the answer falls to the map; an empty
        // map skips creating its iterator.
        return (index + 1 < map.entries.size()) || (!map.entryMap.isEmpty() && entryIterator().hasNext());
    }

    @Override
    public Map.Entry<K, V> next() {
        canRemove = true;
        if (++index < map.entries.size()) {
            Map.Entry<K, V> requiredObject = (Map.Entry<K, V>) map.entries.get(index);
            return requiredObject;
        } else {
            return entryIterator().next();
        }
    }

    @Override
    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException("remove() was called before next()");
        }
        // Cleared so that a second remove() without another next() throws.
        canRemove = false;
        int i = EntryListMap.defaultSize;
        map.checkMutable();
        if (index < map.entries.size()) {
            // The post-decrement steps index back so the next ++index lands on the entry shifted
            // into this slot. With [A, B, C] and B just returned at index 1, removing B leaves
            // index 0, and next() returns C.
            map.removeEntryAt(index--);
        } else {
            entryIterator().remove();
        }
    }
}
