/*
 * Exposes a LocalCache's values as a Collection that keeps no copy of its own: size, emptiness and
 * containment are read from the cache each time, and clear empties the cache itself.
 */
package Gallery;

import com.google.common.cache.LocalCache;

import java.util.AbstractCollection;
import java.util.Iterator;

public final class CacheValuesView extends AbstractCollection
{
    public final LocalCache cache;

    public CacheValuesView(LocalCache cache)
    {
        super();
        this.cache = cache;
    }

    @Override
    public final void clear() {
        this.cache.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.cache.containsValue(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.cache.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Iteration walks the cache through CacheEntryIterator, so the values seen are the cache's
        // contents at the time of the walk.
        return new CacheEntryIterator(this.cache, 2);
    }

    @Override
    public final int size() {
        return this.cache.size();
    }

    @Override
    public final Object[] toArray() {
        // Both toArray forms copy through this view's iterator into a list first, so the array
        // reflects one pass over the cache.
        return LocalCache.toArrayList(this).toArray();
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return LocalCache.toArrayList(this).toArray(objArr);
    }
}
