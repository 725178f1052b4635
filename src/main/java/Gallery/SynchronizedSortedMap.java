/*
 * Wraps a multimap's backing SortedMap as a sorted map view. The key queries delegate to that map.
 * headMap, subMap and tailMap wrap the backing map's own sub-views in new instances that share the
 * same multimap. keySet builds its key-set view once and caches it.
 */
package Gallery;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SynchronizedSortedMap extends AsMapView implements SortedMap {

    public SortedSet sortedKeySet;
    public final AbstractCollectionMultimap mutex;

    public SynchronizedSortedMap(AbstractCollectionMultimap multimap, SortedMap map) {
        super(multimap, map);
        this.mutex = multimap;
    }

    @Override
    public Set newKeySet() {
        return createKeySet();
    }

    @Override
    public final Comparator comparator() {
        return delegate().comparator();
    }

    public SortedSet createKeySet() {
        return new SortedKeySetView(this.mutex, delegate());
    }

    public SortedSet cachedKeySet() {
        SortedSet sortedSet = this.sortedKeySet;
        if (sortedSet == null) {
            sortedSet = createKeySet();
            this.sortedKeySet = sortedSet;
        }
        return sortedSet;
    }

    @Override
    public final Object firstKey() {
        return delegate().firstKey();
    }

    public SortedMap delegate() {
        // The inherited map field must hold a SortedMap, which the constructor guarantees by
        // taking one.
        return (SortedMap) this.map;
    }

    @Override
    public SortedMap headMap(Object obj) {
        SortedMap map = delegate().headMap(obj);
        // The sub-view keeps the same multimap as mutex, so it stays tied to the same backing map
        // as this view.
        return new SynchronizedSortedMap(this.mutex, map);
    }

    @Override
    public Set keySet() {
        return cachedKeySet();
    }

    @Override
    public final Object lastKey() {
        return delegate().lastKey();
    }

    @Override
    public SortedMap subMap(Object obj, Object obj2) {
        SortedMap map = delegate().subMap(obj, obj2);
        return new SynchronizedSortedMap(this.mutex, map);
    }

    @Override
    public SortedMap tailMap(Object obj) {
        SortedMap map = delegate().tailMap(obj);
        return new SynchronizedSortedMap(this.mutex, map);
    }
}
