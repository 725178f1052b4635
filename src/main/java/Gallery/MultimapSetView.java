/*
 * Set view of one key's values in a collection multimap, whose removeAll also keeps the multimap's
 * total value count correct.
 */
package Gallery;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

public final class MultimapSetView extends MultimapCollection implements Set {
    public final AbstractCollectionMultimap sizeTracker;

    public MultimapSetView(AbstractCollectionMultimap collectionMultimap, Object key, Set collection) {
        super(collectionMultimap, key, collection, null);
        this.sizeTracker = collectionMultimap;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        // An empty argument cannot remove anything, so false returns without touching the set or
        // the count.
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean changed = Sets.removeAllImpl((Set) delegate, collection);
        if (changed) {
            int newSize = delegate.size();
            // newSize minus size is zero or negative: for example 5 values down to 2 lowers
            // totalSize by 3.
            this.sizeTracker.totalSize += newSize - size;
            removeIfEmpty();
        }
        return changed;
    }
}
