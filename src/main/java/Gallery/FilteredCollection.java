/*
 * Live view of a backing collection, limited to the elements the predicate accepts. Nothing is
 * cached: size, isEmpty, contains and iteration test the predicate against the backing collection
 * on every call, so size costs one full pass. Writes go straight to the backing collection. Adds
 * pass the predicate's verdict to Preconditions.b first. Every removal path removes only elements
 * the predicate accepts, and rejected elements stay in place.
 */
package Gallery;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public class FilteredCollection extends AbstractCollection {
    public final Collection unfiltered;
    public final Predicate predicate;

    public FilteredCollection(Collection collection, Predicate predicate) {
        this.unfiltered = collection;
        this.predicate = predicate;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(Object obj) {
        Preconditions.b(this.predicate.apply(obj));
        return this.unfiltered.add(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(Collection collection) {
        // All elements of the argument are tested first; the backing addAll is reached only after
        // the loop has gone through the whole argument.
        for (Object obj : collection) {
            Preconditions.b(this.predicate.apply(obj));
        }
        return this.unfiltered.addAll(collection);
    }

    /**
     * Removes only the elements the predicate accepts; the elements it rejects remain in the
     * backing collection.
     */
    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        Collection collection = this.unfiltered;
        boolean isRandomAccess = collection instanceof RandomAccess;
        Predicate predicate = this.predicate;
        // Random-access lists take the in-place compaction path; any other collection removes its
        // matches through its own iterator.
        if (isRandomAccess && (collection instanceof List)) {
            List list = (List) collection;
            predicate.getClass();
            // Compacts the elements that are kept to the front, then cuts off the rest.
            int writeIndex = 0;
            // Example with a predicate that accepts uppercase letters. Starting from [a, B, c, D],
            // a stays at slot 0, B is skipped, c is copied into slot 1, and D is skipped.
            // subList(2, 4) is then cleared, which leaves [a, c].
            for (int readIndex = 0; readIndex < list.size(); readIndex++) {
                Object obj = list.get(readIndex);
                if (!predicate.apply(obj)) {
                    // A kept element needs moving only after at least one earlier element has been
                    // skipped; until then it is already in its final slot.
                    if (readIndex > writeIndex) {
                        try {
                            list.set(writeIndex, obj);
                        } catch (UnsupportedOperationException | IllegalArgumentException e) {
                            // If the list refuses set, Iterables.a is handed the list, the
                            // predicate and both indices. clear then returns without reaching the
                            // subList step.
                            Iterables.a(list, predicate, writeIndex, readIndex);
                            return;
                        }
                    }
                    writeIndex++;
                }
            }
            list.subList(writeIndex, list.size()).clear();
            return;
        }
        Iterator it = collection.iterator();
        predicate.getClass();
        while (it.hasNext()) {
            if (predicate.apply(it.next())) {
                it.remove();
            }
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        // The predicate runs only when Collections2.b accepts the object against the backing
        // collection; otherwise false is returned without calling the predicate.
        if (Collections2.b(obj, this.unfiltered)) {
            return this.predicate.apply(obj);
        }
        return false;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean containsAll(Collection collection) {
        return Collections2.a(this, collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        // The scan stops at the first accepted element. foundIndex stays -1 only when the scan
        // runs out, and that is the one case reported as empty.
        Iterator it = this.unfiltered.iterator();
        Predicate predicate = this.predicate;
        Preconditions.i(predicate, "predicate");
        int index = 0;
        int foundIndex = -1;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            Object next = it.next();
            if (predicate.apply(next)) {
                foundIndex = index;
                break;
            }
            index++;
        }
        return !(foundIndex != -1);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        // The getClass calls make a null iterator or a null predicate throw NullPointerException
        // here rather than later, inside FilteredIterator.
        Iterator it = this.unfiltered.iterator();
        it.getClass();
        Predicate predicate = this.predicate;
        predicate.getClass();
        return new FilteredIterator(it, predicate);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        // With the predicate 'is even' over [3], remove(3) returns false and 3 stays, because
        // contains rejects it before the backing remove runs.
        return contains(obj) && this.unfiltered.remove(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection collection) {
        Iterator it = this.unfiltered.iterator();
        boolean modified = false;
        while (it.hasNext()) {
            Object next = it.next();
            // Only accepted elements are candidates for removal; a rejected element stays even
            // when the argument contains it.
            if (this.predicate.apply(next) && collection.contains(next)) {
                it.remove();
                modified = true;
            }
        }
        return modified;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection collection) {
        Iterator it = this.unfiltered.iterator();
        boolean modified = false;
        while (it.hasNext()) {
            Object next = it.next();
            // Rejected elements survive even when the argument lacks them. For example, with the
            // predicate 'is even' over [1, 2, 4], retainAll([4]) removes only 2.
            if (this.predicate.apply(next) && !collection.contains(next)) {
                it.remove();
                modified = true;
            }
        }
        return modified;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        Iterator it = this.unfiltered.iterator();
        Predicate predicate = this.predicate;
        int count = 0;
        while (it.hasNext()) {
            if (predicate.apply(it.next())) {
                count++;
            }
        }
        return count;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final Object[] toArray() {
        // Goes through iterator(), so only accepted elements are read before the intermediate
        // ArrayList is converted to an array.
        Iterator it = iterator();
        ArrayList arrayList = new ArrayList();
        Iterators.a(arrayList, it);
        return arrayList.toArray();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final Object[] toArray(Object[] array) {
        Iterator it = iterator();
        ArrayList arrayList = new ArrayList();
        Iterators.a(arrayList, it);
        // ArrayList.toArray(array) fills the given array when it is large enough and sets the slot
        // after the last element to null. Otherwise it returns a new array of the same runtime
        // type.
        return arrayList.toArray(array);
    }
}
