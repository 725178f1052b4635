/*
 * Iterates the elements of an OrderedHashSet by slot index, asking the set for each next index. It
 * fails fast with ConcurrentModificationException when the set's modCount no longer matches the
 * snapshot taken at construction, which its own remove keeps up to date.
 */
package Gallery;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MapKeyIterator implements Iterator {
    public final OrderedHashSet owner;
    public int expectedModCount;
    public int nextIndex;
    public int lastReturned;

    public MapKeyIterator(OrderedHashSet orderedHashSet) {
        this.owner = orderedHashSet;
        this.expectedModCount = orderedHashSet.modCount;
        this.nextIndex = orderedHashSet.firstIndex();
        this.lastReturned = -1;
    }

    /**
     * A negative index marks the end of the iteration.
     */
    @Override
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override
    public Object next() {
        OrderedHashSet orderedHashSet = this.owner;
        if (orderedHashSet.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        } else if (hasNext()) {
            int i = this.nextIndex;
            this.lastReturned = i;
            Object obj = orderedHashSet.elements()[i];
            this.nextIndex = orderedHashSet.getNextIndex(this.nextIndex);
            return obj;
        } else {
            throw new NoSuchElementException();
        }
    }

    /**
     * Removes the element last returned by next through the owner's remove, then lets adjustIndex
     * correct nextIndex for that removal. lastReturned is reset to -1, so a second remove before
     * the next call to next fails the check.
     */
    @Override
    public final void remove() {
        OrderedHashSet orderedHashSet = this.owner;
        if (orderedHashSet.modCount == this.expectedModCount) {
            ChannelCollectorUtils.checkRemoveAllowed(this.lastReturned >= 0);
            // Matches the owner's own modification step.
            this.expectedModCount += 32;
            int i = this.lastReturned;
            orderedHashSet.remove(orderedHashSet.elements()[i]);
            this.nextIndex = orderedHashSet.adjustIndex(this.nextIndex, this.lastReturned);
            this.lastReturned = -1;
            return;
        }
        throw new ConcurrentModificationException();
    }
}
