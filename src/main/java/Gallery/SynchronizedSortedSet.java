/*
 * SortedSet view over a delegate sorted set inside a MultimapCollection. Reads of first and last,
 * and each range view, call refreshIfEmpty first. Range views wrap the delegate's own view in a
 * new instance that shares root and key.
 */
package Gallery;

import java.util.Comparator;
import java.util.SortedSet;

public class SynchronizedSortedSet extends MultimapCollection implements SortedSet {

    public final MultimapSizeHolder root;

    public SynchronizedSortedSet(
            MultimapSizeHolder mutex,
            Object key,
            SortedSet delegate,
            MultimapCollection ancestor) {
        super(mutex, key, delegate, ancestor);
        this.root = mutex;
    }

    public SortedSet delegate() {
        return (SortedSet) delegate;
    }

    @Override
    public final Comparator comparator() {
        return delegate().comparator();
    }


    @Override
    public final Object first() {
        refreshIfEmpty();
        return delegate().first();
    }

    @Override
    public final SortedSet headSet(Object toElement) {
        refreshIfEmpty();
        // Ancestor is this for a top-level set, or the existing ancestor for a view, so a view of
        // a view, such as headSet(x).tailSet(y), still points at the original set rather than at
        // its parent view.
        return new SynchronizedSortedSet(
                root, key, delegate().headSet(toElement), (ancestor == null) ? this : ancestor);
    }

    @Override
    public final Object last() {
        refreshIfEmpty();
        return delegate().last();
    }


    @Override
    public final SortedSet subSet(
            Object fromElement, Object toElement) {
        refreshIfEmpty();
        return new SynchronizedSortedSet(
                root, key, delegate().subSet(fromElement, toElement), (ancestor == null) ? this : ancestor);
    }

    @Override
    public final SortedSet tailSet(Object fromElement) {
        refreshIfEmpty();
        return new SynchronizedSortedSet(
                root, key, delegate().tailSet(fromElement), (ancestor == null) ? this : ancestor);
    }

}
