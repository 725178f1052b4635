/*
 * One iterator class serving five multimap views, chosen by mode: 0 walks a bimap's entries, 1
 * walks an as-map view's key-to-collection entries, 2 yields a key-set view's keys, 3 walks one
 * key's value collection with a modification check, and 4 follows a linked multimap's
 * nextInMultimap chain from the header's successor back to the header. The delegate and current
 * fields change meaning with the mode. remove in modes 1 to 3 also adjusts the owning multimap's
 * totalSize.
 */
package Gallery;

import com.google.common.base.Preconditions;
import com.google.common.collect.LinkedHashMultimap;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

public class MultimapIterator2 implements Iterator
{
    public final Object owner;
    /**
     * Backing iterator in modes 0 to 3; in mode 4, the node last returned, null before the first
     * next and after each remove.
     */
    public Object delegate;
    /**
     * Modes 0 and 2 hold the last entry returned, mode 1 its value collection, mode 3 the
     * collection captured at construction, and mode 4 the next node to return; in modes 0 to 2,
     * null after remove blocks a second remove until next.
     */
    public Object current;

    public final int mode;

    /**
     * owner has to match the mode: an AbstractBiMap for 0 and a KeySetView for 2, since the
     * methods cast it that way.
     */
    public MultimapIterator2(Object abstractBiMap, Iterator iterator, int i) {
        this.mode = i;
        this.owner = abstractBiMap;
        this.delegate = iterator;
    }

    /**
     * Mode 0 wraps the entry in a MultimapEntry bound to the bimap; mode 1 records the entry's
     * collection for remove and lets the view wrap the entry; the remaining path, reached from
     * mode 4, returns the pending node and advances to its successor.
     */
    public final Map.Entry nextEntry() {
        int mode = this.mode;
        Object owner = this.owner;
        switch(mode)
        {
            case 0:
                Map.Entry next = (Map.Entry) ((Iterator) this.delegate).next();
                this.current = next;
                return new MultimapEntry((AbstractBiMap) owner, next);

            case 1:
                Map.Entry entry = (Map.Entry)((Iterator) this.delegate).next();
                this.current = (Collection) entry.getValue();
                return ((AsMapView) owner).wrapEntry(entry);

            default:
                // Checked first, because once current is back at the header there is no entry left
                // to return.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                ChainedEntryNode keyValueEntry = (ChainedEntryNode) this.current;
                this.delegate = keyValueEntry;
                ChainedEntryNode successor = keyValueEntry.nextInMultimap;
                // A null successor throws NullPointerException here instead of leaving current
                // null.
                Objects.requireNonNull(successor);
                this.current = successor;
                return keyValueEntry;
        }
    }

    /**
     * Mode 3 only: after refreshIfEmpty, a view delegate other than the collection captured at
     * construction throws ConcurrentModificationException, so iteration stops instead of reading a
     * replaced collection.
     */
    public final void checkForComodification() {
        MultimapCollection collection = (MultimapCollection) this.owner;
        collection.refreshIfEmpty();
        if (collection.delegate != ((Collection) this.current)) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        switch(this.mode)
        {
            case 0:
                return ((Iterator) this.delegate).hasNext();
            case 1:
                return ((Iterator) this.delegate).hasNext();
            case 2:
                return ((Iterator) this.delegate).hasNext();
            case 3:
                checkForComodification();
                return ((Iterator) this.delegate).hasNext();
            default:
                // The header node closes the circular chain and marks the end.
                return ((ChainedEntryNode) this.current) != ((LinkedHashMultimap) this.owner).multimapHeaderEntry;
        }
    }

    @Override
    public final Object next() {
        switch(this.mode)
        {
            case 0:
                return nextEntry();
            case 1:
                return nextEntry();
            case 2:
                Map.Entry next = (Map.Entry) ((Iterator) this.delegate).next();
                this.current = next;
                // Only the key is returned, but the whole entry is kept so remove can reach its
                // value collection.
                return next.getKey();
            case 3:
                checkForComodification();
                return ((Iterator) this.delegate).next();
            default:
                return nextEntry();
        }
    }

    @Override
    public final void remove() {
        int mode = this.mode;
        boolean z = false;
        Object owner = this.owner;
        switch(mode)
        {
            case 0:
                Map.Entry entry = (Map.Entry) this.current;
                if (entry == null) {
                    // current is nulled at the end of this branch, which is what makes a second
                    // remove without next fail here.
                    throw new IllegalStateException("no calls to next() since the last call to remove()");
                }
                // Read before the delegate removal, so the inverse side's matching entry can still
                // be removed by this value afterwards.
                Object value = entry.getValue();
                ((Iterator) this.delegate).remove();
                ((AbstractBiMap)owner).inverse.delegate.remove(value);
                this.current = null;
                return;
            case 1:
                if (this.current != null)
                {
                    z = true;
                }
                Preconditions.m(z, "no calls to next() since the last call to remove()");

                ((Iterator) this.delegate).remove();
                // totalSize drops by the removed collection's size, for example a key with 3
                // values lowers it by 3, and that collection is then emptied.
                AbstractCollectionMultimap sizeTracker = ((AsMapView) owner).multimap;
                int size = ((Collection) this.current).size();
                sizeTracker.totalSize -= size;
                ((Collection) this.current).clear();
                this.current = null;
                return;
            case 2:
                if (((Map.Entry) this.current) != null)
                {
                    z = true;
                }
                Preconditions.m(z, "no calls to next() since the last call to remove()");
                // Taken before the delegate removal so its size and contents are still reachable
                // afterwards.
                Collection value2 = (Collection) ((Map.Entry) this.current).getValue();
                ((Iterator) this.delegate).remove();
                AbstractCollectionMultimap sizeTracker2 = ((KeySetView) owner).multimap;
                int size2 = value2.size();
                sizeTracker2.totalSize -= size2;
                value2.clear();
                this.current = null;
                return;
            case 3:
                ((Iterator) this.delegate).remove();
                MultimapCollection collection = (MultimapCollection) owner;
                // Each mode-3 removal takes exactly one value, so the total drops by one before
                // removeIfEmpty runs on the owning view.
                collection.multimap.totalSize--;
                collection.removeIfEmpty();
                return;
            default:
                if (((ChainedEntryNode) this.delegate) != null)
                {
                    z = true;
                }
                // delegate holds the last returned node; null means next has not been called since
                // the last remove.
                Preconditions.m(z, "no calls to next() since the last call to remove()");
                LinkedHashMultimap linkedHashMultimap = (LinkedHashMultimap) owner;
                ChainedEntryNode keyValueEntry = (ChainedEntryNode) this.delegate;
                // Removed through the multimap by key and value rather than by unlinking the node
                // here.
                linkedHashMultimap.remove(keyValueEntry.key, keyValueEntry.value);
                this.delegate = null;
        }
    }

    /**
     * Mode 3 with a caller-supplied iterator; current captures the view's delegate for the
     * modification check.
     */
    public MultimapIterator2(MultimapCollection collection, Iterator iterator) {

        mode = 3;
        this.owner = collection;
        this.current = collection.delegate;
        this.delegate = iterator;
    }

    public MultimapIterator2(MultimapCollection collection)
    {
        mode = 3;
        this.owner = collection;
        this.current = collection.delegate;
        // A List delegate gets a listIterator; any other collection gets its plain iterator.
        this.delegate = collection.delegate instanceof List ? ((List) collection.delegate).listIterator() : collection.delegate.iterator();
    }

    /**
     * Mode 4 starts at the header's successor and leaves delegate null, so remove before the first
     * next fails its precondition.
     */
    public MultimapIterator2(LinkedHashMultimap linkedHashMultimap) {
        mode = 4;
        this.owner = linkedHashMultimap;
        ChainedEntryNode keyValueEntry = linkedHashMultimap.multimapHeaderEntry.nextInMultimap;
        Objects.requireNonNull(keyValueEntry);
        this.current = keyValueEntry;
    }

    /**
     * Mode 1 iterates the entries of the view's backing map.
     */
    public MultimapIterator2(AsMapView map)
    {
        mode = 1;
        this.owner = map;
        this.delegate = map.backingMap.entrySet().iterator();
    }
}
