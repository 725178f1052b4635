/*
 * Set view over one side of a bidirectional map's pair of maps. Mode 0 wraps the forward map's
 * entry set and keeps both directions in step when entries are removed or cleared. Mode 1 wraps
 * the inverse map's key set and relies mostly on ForwardingSet's defaults. The constructor fixes
 * which set is wrapped, and each method switches on mode.
 */
package Gallery;

import com.google.common.collect.Collections2;
import com.google.common.collect.ForwardingSet;
import com.google.common.collect.ObjectArrays;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapViewSet extends ForwardingSet {
    public int mode;
    public final AbstractBiMap biMap;
    public final Set backingSet;

    /** Mode 0 views the entries of the forward map, mode 1 the keys of the inverse map. */
    public MapViewSet(AbstractBiMap abstractBiMap, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.biMap = abstractBiMap;
            this.backingSet = abstractBiMap.forward.entrySet();
            return;
        }
        this.biMap = abstractBiMap;
        this.backingSet = abstractBiMap.inverse.keySet();
    }

    /**
     * Any mode other than 1 becomes 0, and marker is not read.
     */
    public MapViewSet(AbstractBiMap abstractBiMap, int mode, int marker) {
        this(abstractBiMap, mode != 1 ? 0 : 1);
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            case 0:
                // Clearing the entry view clears the whole bimap, so both directions empty
                // together.
                this.biMap.clear();
                return;
            default:
                super.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 0:
                // A non-entry is never contained, and an entry is wrapped before it is looked up.
                return obj instanceof Map.Entry ? this.backingSet.contains(new EntryWrapper((Map.Entry) obj)) : false;
            default:
                return super.contains(obj);
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        switch (this.mode) {
            case 0:
                return Collections2.a(this, collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final Object f() {
        return this.backingSet;
    }

    @Override
    public final Collection g_4() {
        return this.backingSet;
    }

    @Override
    public final Iterator iterator() {
        int mode = this.mode;
        AbstractBiMap abstractBiMap = this.biMap;
        switch (mode) {
            case 0:
                // Mode 0 iterates the forward entries through an iterator bound to the bimap. Mode
                // 1 iterates the bimap's entry set, which must be a MapViewSet, wrapped in an
                // EntryMapIterator.
                return new BiMapEntryIterator(abstractBiMap, abstractBiMap.forward.entrySet().iterator(), 0);
            default:
                return new EntryMapIterator(((MapViewSet) abstractBiMap.entrySet()).iterator(), 1);
        }
    }

    @Override
    public final Set l_4() {
        return this.backingSet;
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.mode) {
            case 0:
                // The object must both be an entry and be present in the forward entries.
                if (!this.backingSet.contains(obj) || !(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                // The value is removed from the inverse side before the entry is removed from the
                // forward side, so nothing maps back to the key. Example: removing k=v drops v
                // from the inverse map and k from the forward map.
                this.biMap.inverse.forward.remove(entry.getValue());
                this.backingSet.remove(entry);
                return true;
            default:
                return super.remove(obj);
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.mode) {
            case 0:
                // Calling getClass makes a null collection fail with NullPointerException before
                // any work is done.
                collection.getClass();
                return Sets.f(this, collection);
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (this.mode) {
            case 0:
                // Removal goes through this view's own iterator, so each dropped entry takes the
                // iterator's removal path. Example: retaining {a=1} from {a=1, b=2} removes only
                // b=2 and returns true.
                Iterator iterator = iterator();
                collection.getClass();
                boolean changed = false;
                while (iterator.hasNext()) {
                    if (!collection.contains(iterator.next())) {
                        iterator.remove();
                        changed = true;
                    }
                }
                return changed;
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public final Object[] toArray() {
        switch (this.mode) {
            case 0:
                return standardToArray();
            default:
                return standardToArray();
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            // Mode 1 builds the string from the elements, and other modes forward to the wrapped
            // set's toString.
            case 1:
                return standardToString();
            default:
                return super.toString();
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        switch (this.mode) {
            case 0:
                return ObjectArrays.b(this, array);
            default:
                return ObjectArrays.b(this, array);
        }
    }
}
