/*
 * Implements a multimap as a map from each key to a collection of its values, with a running count
 * of all values so size() needs no scan. put creates a key's collection on its first value, a(key)
 * detaches a key's collection and hands back a copy, and clear empties every collection before the
 * map. Subclasses supply the collection kinds and the wrappers around returned collections. Every
 * method here that adds or removes values updates totalSize together with the collection.
 */
package Gallery;

import com.google.common.base.Preconditions;
import com.google.common.collect.SetMultimap;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;

public abstract class AbstractCollectionMultimap extends AbstractMultimap implements Serializable {
    private static final long serialVersionUID = 2447537837011683357L;
    /**
     * Sum of the sizes of all collections in backingMap; setMap recounts it from scratch.
     */
    public transient int totalSize;
    public transient Map backingMap;

    public AbstractCollectionMultimap(Map map) {
        // The map must start empty so that a totalSize of zero matches it.
        Preconditions.b(map.isEmpty());
        this.backingMap = map;
    }

    @Override
    public Collection a(Object obj) {
        // Removing the key first detaches its collection; the values are then copied out,
        // subtracted from the count and cleared from the original. Example: a key holding [a, b]
        // with totalSize 5 leaves totalSize 3 and returns a wrapped copy of [a, b].
        Collection removed = (Collection) this.backingMap.remove(obj);
        if (removed == null) {
            // For an absent key, totalSize is untouched and the result is a new empty collection
            // from the subclass.
            return createEmptyCollection();
        }
        Collection copy = createCollection();
        copy.addAll(removed);
        this.totalSize -= removed.size();
        // The detached collection is emptied after copying, so any reference still holding it sees
        // no values; the caller gets only the copy.
        removed.clear();
        return wrapRemovedCollection(copy);
    }

    @Override
    public Collection b() {
        return super.b();
    }

    @Override
    public void clear() {
        // Each value collection is emptied before the map is cleared, so collections handed out
        // earlier see no values either.
        for (Collection collection : (Collection<Collection>) this.backingMap.values()) {
            collection.clear();
        }
        this.backingMap.clear();
        this.totalSize = 0;
    }

    @Override
    public final boolean containsKey(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    @Override
    public Map createAsMap() {
        return new AsMapView(this, this.backingMap);
    }

    @Override
    public final Collection createValues() {
        // Set-type multimaps get a set-shaped values view; both kinds are built with mode 1.
        if (this instanceof SetMultimap) {
            return new SetValuesView(this, 1);
        }
        return new ValuesView(this, 1);
    }

    @Override
    public Collection get(Object obj) {
        Collection collection = (Collection) this.backingMap.get(obj);
        // For a missing key, the new collection is not put into backingMap here; put stores a
        // collection only once its first value is added.
        return wrapCollectionForKey(obj, collection == null ? createCollectionForKey(obj) : collection);
    }

    @Override
    public Set createKeySet() {
        return new KeySetView(this, this.backingMap);
    }

    @Override
    public final Collection createEntries() {
        return new ValuesView(this, 0);
    }

    @Override
    public Iterator entryIterator() {
        return new MultimapIterator(this, 1);
    }

    @Override
    public Iterator keyIterator() {
        return new MultimapIterator(this, 0);
    }

    @Override
    public Collection l() {
        return super.l();
    }

    public Collection createCollectionForKey(Object obj) {
        return createCollection();
    }

    public final AsMapView createMaybeNavigableAsMap() {
        Map map = this.backingMap;
        // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap,
        // so the most specific view wins.
        if (map instanceof NavigableMap) {
            return new NavigableAsMapView(this, (NavigableMap) this.backingMap);
        }
        if (map instanceof SortedMap) {
            return new SortedAsMapView(this, (SortedMap) this.backingMap);
        }
        return new AsMapView(this, this.backingMap);
    }

    public final KeySetView createMaybeNavigableKeySet() {
        Map map = this.backingMap;
        if (map instanceof NavigableMap) {
            return new NavigableKeySetView(this, (NavigableMap) this.backingMap);
        }
        if (map instanceof SortedMap) {
            return new SortedKeySetView(this, (SortedMap) this.backingMap);
        }
        return new KeySetView(this, this.backingMap);
    }

    @Override
    public boolean put(Object obj, Object obj2) {
        Collection collection = (Collection) this.backingMap.get(obj);
        if (collection == null) {
            Collection createdCollection = createCollectionForKey(obj);
            // A fresh collection must accept its first value; if it refuses, the subclass broke
            // the Collection contract, so an AssertionError is thrown instead of returning false.
            if (!createdCollection.add(obj2)) {
                throw new AssertionError("New Collection violated the Collection spec");
            }
            this.totalSize++;
            // The key is stored only after the add succeeds, so the map never gains an empty
            // collection.
            this.backingMap.put(obj, createdCollection);
            return true;
        }
        // An existing collection may refuse the value, for example a set that already holds it;
        // the count then stays the same and false is returned.
        if (collection.add(obj2)) {
            this.totalSize++;
            return true;
        }
        return false;
    }

    /** Replaces the backing map and recounts the values; every collection in it must be non-empty. */
    public final void setMap(Map map) {
        this.backingMap = map;
        this.totalSize = 0;
        for (Collection collection : (Collection<Collection>) map.values()) {
            // Empty collections are rejected, so every stored key has at least one value. Example:
            // collections of sizes 2 and 3 give totalSize 5.
            Preconditions.b(!collection.isEmpty());
            int size = this.totalSize;
            this.totalSize = collection.size() + size;
        }
    }

    @Override
    public final int size() {
        return this.totalSize;
    }

    public abstract Collection createCollection();

    public abstract Collection createEmptyCollection();

    public abstract Collection wrapRemovedCollection(Collection collection);

    public abstract Collection wrapCollectionForKey(Object obj, Collection collection);
}
