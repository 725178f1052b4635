/*
 * Walks a SortedEntryMap from largest to smallest: first every entry of overflowEntriesDescending,
 * then entryList from its last index down to 0. remove is unsupported.
 */
package Gallery;

import java.util.Iterator;
import java.util.Map;

public final class DescendingEntryIterator implements Iterator {
    @Override
    public final boolean hasNext() {
        int pos = this.pos;
        return pos > 0 && pos <= this.outer.entryList.size() || this.getOverflowIterator().hasNext();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map.Entry<Comparable<Object>, Object> next() {
        // pos is decremented before use, so with three list entries next reads indices 2, 1, then
        // 0.
        return this.getOverflowIterator().hasNext() ? (Map.Entry)this.getOverflowIterator().next() : (Map.Entry)this.outer.entryList.get(--this.pos);
    }

    private DescendingEntryIterator(final SortedEntryMap of) {
        this.outer = of;
        this.pos = of.entryList.size();
    }

    /**
     * The access argument is ignored.
     */
    public DescendingEntryIterator(final SortedEntryMap of, final SortedEntryMapAccess access) {
        this(of);
    }

    private Iterator<Map.Entry<Comparable<Object>, Object>> getOverflowIterator() {
        // The overflow iterator is created on first use and reused afterwards.
        if (this.lazyOverflowIterator == null) {
            this.lazyOverflowIterator = this.outer.overflowEntriesDescending.entrySet().iterator();
        }

        return this.lazyOverflowIterator;
    }

    final SortedEntryMap outer;

    private Iterator<Map.Entry<Comparable<Object>, Object>> lazyOverflowIterator;


    private int pos;

}
