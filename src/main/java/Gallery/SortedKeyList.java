/*
 * Immutable sorted-set view that holds an ImmutableSortedMap. Iteration walks the list returned by
 * a() from index 0. o() wraps this set as a list, and writeReplace defers to the base class.
 */
package Gallery;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Iterator;

public final class SortedKeyList extends AbstractSortedSetView {
    public final ImmutableSortedMap sortedMap;

    public SortedKeyList(ImmutableSortedMap immutableSortedMap) {
        this.sortedMap = immutableSortedMap;
    }

    @Override
    public final UnmodifiableIterator g_4() {
        return a().listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return g_4();
    }

    @Override
    public final ImmutableList o() {
        return new SortedSetAsList(this);
    }

    @Override
    @GwtIncompatible
    @J2ktIncompatible
    public Object writeReplace() {
        return super.writeReplace();
    }
}
