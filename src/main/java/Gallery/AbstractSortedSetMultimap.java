/*
 * Adapts a map-based multimap to sorted-set values. Lookups are cast to SortedSet. Each key's
 * collection is wrapped as a navigable or a plain sorted-set view, depending on its runtime type.
 * Key-set views copy field j of the instance, cast to TreeMultimap, into a new TreeSet.
 */
package Gallery;

import com.google.common.collect.Sets;
import com.google.common.collect.SortedSetMultimap;
import com.google.common.collect.TreeMultimap;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public abstract class AbstractSortedSetMultimap extends AbstractMapBasedMultimap implements SortedSetMultimap {
    private static final long serialVersionUID = 430848587173315748L;

    @Override
    public Map e() {
        return super.e();
    }

    @Override
    public SortedSet get(Object obj) {
        // The cast depends on the superclass returning a SortedSet for every key; any other
        // collection type throws ClassCastException here.
        return (SortedSet) super.get(obj);
    }

    @Override
    public final Collection l() {
        return super.l();
    }

    @Override
    public final Collection q() {
        // The cast means q and u work only when the instance is a TreeMultimap; Sets.g receives a
        // fresh TreeSet copy, not field j itself.
        return Sets.g(new TreeSet(((TreeMultimap) this).j));
    }

    @Override
    public final Collection s(Collection collection) {
        // NavigableSet is tested first because it extends SortedSet; every other SortedSet takes
        // the second branch.
        return collection instanceof NavigableSet ? Sets.g((NavigableSet) collection) : Collections.unmodifiableSortedSet((SortedSet) collection);
    }

    @Override
    public final Collection t(Object obj, Collection collection) {
        // Uses the navigable wrapper whenever the collection supports it, passing this multimap
        // and the key along.
        return collection instanceof NavigableSet ? new NavigableSetWrapper(this, obj, (NavigableSet) collection, null) : new SortedSetWrapper(this, obj, (SortedSet) collection, null);
    }

    @Override
    public final Set u() {
        return Sets.g(new TreeSet(((TreeMultimap) this).j));
    }

    @Override
    public SortedSet a(Object obj) {
        return (SortedSet) super.a(obj);
    }

    protected AbstractSortedSetMultimap() {
        super(null);
    }
}
