package Gallery;

import com.google.common.collect.Range;
import com.google.common.collect.TreeRangeMap;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class RangeMapEntryView extends IteratorBackedMap {
    public final TreeRangeMap rangeMap;
    public final Iterable entries;

    public RangeMapEntryView(TreeRangeMap treeRangeMap, Collection collection) {
        this.rangeMap = treeRangeMap;
        this.entries = collection;
    }

    /**
     * Iteration walks the collection given at construction, not the range map.
     */
    @Override
    public final Iterator entryIterator() {
        return this.entries.iterator();
    }

    // A key is present when get finds a value for it.
    @Override
    public final boolean containsKey(Object obj) {
        return get(obj) != null;
    }

    @Override
    public final Object get(Object obj) {
        // Keys that are not Range instances, null included, skip the lookup. The result is null
        // unless an entry with exactly this range is present.
        if (obj instanceof Range) {
            Range range = (Range) obj;
            Map.Entry entry = (Map.Entry) this.rangeMap.b.get(range.b);
            if (entry != null && entry.getKey().equals(range)) {
                return entry.getValue();
            }
        }
        return null;
    }

    @Override
    public final int size() {
        // The size comes from the range map, not from the entries iterable.
        return this.rangeMap.b.size();
    }
}
