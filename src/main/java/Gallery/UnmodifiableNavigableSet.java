/*
 * Read-only NavigableSet view over a backing NavigableSet. The methods inherited from
 * ForwardingSortedSet reach the Collections.unmodifiableSortedSet wrapper returned by f(), g_4(),
 * l_4() and o_4(), so mutators called through them throw. Navigation queries go straight to the
 * backing set, range views are passed through Sets.g, and pollFirst and pollLast always throw
 * UnsupportedOperationException. Changes made directly to the backing set stay visible through
 * this view.
 */
package Gallery;

import com.google.common.collect.ForwardingSortedSet;
import com.google.common.collect.Sets;
import com.google.common.collect.UnmodifiableIterator;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

public final class UnmodifiableNavigableSet extends ForwardingSortedSet implements NavigableSet, Serializable {
    private static final long serialVersionUID = 0;
    /**
     * Cached descending view, built on the first descendingSet() call. Being transient, it is null
     * after deserialization and is rebuilt on the next call.
     */
    public transient UnmodifiableNavigableSet descendingView;
    public final NavigableSet backing;
    public final SortedSet unmodifiableView;

    public UnmodifiableNavigableSet(NavigableSet navigableSet) {
        // Rejects a null set with NullPointerException before any field is set.
        navigableSet.getClass();
        this.backing = navigableSet;
        this.unmodifiableView = Collections.unmodifiableSortedSet(navigableSet);
    }

    @Override // java.util.NavigableSet
    public final Object ceiling(Object obj) {
        return this.backing.ceiling(obj);
    }

    @Override // java.util.NavigableSet
    public final Iterator descendingIterator() {
        UnmodifiableIterator v;
        Iterator descendingIterator = this.backing.descendingIterator();
        descendingIterator.getClass();
        // A Guava UnmodifiableIterator is returned unwrapped, since its remove() already throws;
        // any other iterator is wrapped in UnmodifiableIteratorAdapter.
        if (descendingIterator instanceof UnmodifiableIterator) {
            v = (UnmodifiableIterator) descendingIterator;
        } else {
            v = new UnmodifiableIteratorAdapter(descendingIterator);
        }
        return v;
    }

    @Override // java.util.NavigableSet
    public final NavigableSet descendingSet() {
        UnmodifiableNavigableSet unmodifiableNavigableSet = this.descendingView;
        if (unmodifiableNavigableSet != null) {
            return unmodifiableNavigableSet;
        }
        UnmodifiableNavigableSet created = new UnmodifiableNavigableSet(this.backing.descendingSet());
        this.descendingView = created;
        // Links the two views both ways, so descendingSet().descendingSet() returns this same
        // object instead of a new wrapper.
        created.descendingView = this;
        return created;
    }

    @Override // com.google.common.collect.ForwardingObject
    public final Object f() {
        return this.unmodifiableView;
    }

    @Override // java.util.NavigableSet
    public final Object floor(Object obj) {
        return this.backing.floor(obj);
    }

    @Override // com.google.common.collect.ForwardingCollection
    public final Collection g_4() {
        return this.unmodifiableView;
    }

    @Override // java.util.NavigableSet
    public final NavigableSet headSet(Object obj, boolean z) {
        return Sets.g(this.backing.headSet(obj, z));
    }

    @Override // java.util.NavigableSet
    public final Object higher(Object obj) {
        return this.backing.higher(obj);
    }

    @Override // com.google.common.collect.ForwardingSet
    public final Set l_4() {
        return this.unmodifiableView;
    }

    @Override // java.util.NavigableSet
    public final Object lower(Object obj) {
        return this.backing.lower(obj);
    }

    @Override // com.google.common.collect.ForwardingSortedSet
    public final SortedSet o_4() {
        return this.unmodifiableView;
    }

    @Override // java.util.NavigableSet
    public final Object pollFirst() {
        // Refused even on an empty set, where the backing set would return null.
        throw new UnsupportedOperationException();
    }

    @Override // java.util.NavigableSet
    public final Object pollLast() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.NavigableSet
    public final NavigableSet subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
        // Each call builds a fresh range view on the backing set; these views are not cached the
        // way the descending view is.
        return Sets.g(this.backing.subSet(fromElement, fromInclusive, toElement, toInclusive));
    }

    @Override // java.util.NavigableSet
    public final NavigableSet tailSet(Object obj, boolean z) {
        return Sets.g(this.backing.tailSet(obj, z));
    }
}
