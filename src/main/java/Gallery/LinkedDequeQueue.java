/*
 * A FIFO queue of cache entries that stores no nodes of its own. It threads the entries through
 * one of their two link pairs into a circular doubly linked chain closed by a head node, so queues
 * with different orders can hold the same entry at once. Offering appends at the tail, and
 * re-offering a queued entry moves it there. Removal and clear point an entry's links at the
 * sentinel, which lets contains answer in constant time. The order value picks the link pair once,
 * and every method switches on it.
 */
package Gallery;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.logging.Logger;

/**
 * Queue kept in the entries' own links; {@code order} selects which of the two link chains
 * (primary for 0, secondary otherwise) is used. Unlinked entries point at {@link SentinelNode#INSTANCE}.
 */
public final class LinkedDequeQueue extends AbstractQueue {
    /**
     * 0 selects the primary links and any other value the secondary links, so one entry can sit in
     * one queue of each kind at the same time.
     */
    public final int order;
    /**
     * Both ends of the circular chain: its next link is the first entry and its previous link the
     * last. The queue is empty when the head links to itself.
     */
    public final ListNode head;

    /**
     * The head is built with 1 only for order 1 and with 0 for every other order, including 0.
     */
    public LinkedDequeQueue(int order) {
        this.order = order;
        if (order != 1) {
            this.head = new ListNode(0);
        } else {
            this.head = new ListNode(1);
        }
    }

    /**
     * Unhooks the entry from its current neighbours before splicing it in between the old last
     * entry and the head. For example, with head→A→B→head, linkLast(A) first leaves head→B→head
     * and then gives head→B→A→head, so A is moved, not duplicated.
     */
    public final void linkLast(CacheEntry cacheEntry) {
        switch (this.order) {
            case 0:
                CacheEntry previous = cacheEntry.getPreviousPrimary();
                CacheEntry next = cacheEntry.getNextPrimary();
                Logger logger = com.google.common.cache.d.y;
                previous.setNextPrimary(next);
                next.setPreviousPrimary(previous);
                // After the splice the entry's next link is the head, so the head's previous link
                // always names the newest entry.
                CacheEntry last = this.head.getPreviousPrimary();
                last.setNextPrimary(cacheEntry);
                cacheEntry.setPreviousPrimary(last);
                cacheEntry.setNextPrimary(this.head);
                this.head.setPreviousPrimary(cacheEntry);
                return;
            default:
                CacheEntry previous2 = cacheEntry.getPreviousSecondary();
                CacheEntry next2 = cacheEntry.getNextSecondary();
                Logger logger2 = com.google.common.cache.d.y;
                previous2.setNextSecondary(next2);
                next2.setPreviousSecondary(previous2);
                CacheEntry last2 = this.head.getPreviousSecondary();
                last2.setNextSecondary(cacheEntry);
                cacheEntry.setPreviousSecondary(last2);
                cacheEntry.setNextSecondary(this.head);
                this.head.setPreviousSecondary(cacheEntry);
                return;
        }
    }

    /**
     * Returns the oldest entry without unlinking it, or null when the chain holds only the head.
     */
    public final CacheEntry firstNode() {
        switch (this.order) {
            case 0:
                CacheEntry first = this.head.getNextPrimary();
                if (first != this.head) {
                    return first;
                }
                return null;
            default:
                CacheEntry first2 = this.head.getNextSecondary();
                if (first2 != this.head) {
                    return first2;
                }
                return null;
        }
    }

    /**
     * Takes the entry after the head, or null when the queue is empty, and unlinks it through
     * remove so that its links end at the sentinel.
     */
    public final CacheEntry pollNode() {
        switch (this.order) {
            case 0:
                CacheEntry first = this.head.getNextPrimary();
                if (first == this.head) {
                    return null;
                }
                remove(first);
                return first;
            default:
                CacheEntry first2 = this.head.getNextSecondary();
                if (first2 == this.head) {
                    return null;
                }
                remove(first2);
                return first2;
        }
    }

    /**
     * Walks the chain once, detaching each entry so that contains reports false for it afterwards,
     * then makes the head link to itself.
     */
    @Override
    public final void clear() {
        switch (this.order) {
            case 0:
                SentinelNode sentinelNode = SentinelNode.INSTANCE;
                ListNode listNode = this.head;
                CacheEntry entry = listNode.getNextPrimary();
                while (entry != listNode) {
                    // The next link is read before it is overwritten with the sentinel, since
                    // afterwards the walk could not reach the rest of the chain.
                    CacheEntry nextEntry = entry.getNextPrimary();
                    Logger logger = com.google.common.cache.d.y;
                    entry.setNextPrimary(sentinelNode);
                    entry.setPreviousPrimary(sentinelNode);
                    entry = nextEntry;
                }
                listNode.setNextPrimary(listNode);
                listNode.setPreviousPrimary(listNode);
                return;
            default:
                SentinelNode sentinelNode2 = SentinelNode.INSTANCE;
                ListNode listNode2 = this.head;
                CacheEntry entry2 = listNode2.getNextSecondary();
                while (entry2 != listNode2) {
                    CacheEntry nextEntry2 = entry2.getNextSecondary();
                    Logger logger2 = com.google.common.cache.d.y;
                    entry2.setNextSecondary(sentinelNode2);
                    entry2.setPreviousSecondary(sentinelNode2);
                    entry2 = nextEntry2;
                }
                listNode2.setNextSecondary(listNode2);
                listNode2.setPreviousSecondary(listNode2);
                return;
        }
    }

    /**
     * Constant-time membership that relies on every unlinked entry pointing at the sentinel. The
     * argument must be a CacheEntry, or the cast throws ClassCastException.
     */
    @Override
    public final boolean contains(Object object) {
        switch (this.order) {
            case 0:
                return ((CacheEntry) object).getNextPrimary() != SentinelNode.INSTANCE;
            default:
                return ((CacheEntry) object).getNextSecondary() != SentinelNode.INSTANCE;
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.order) {
            case 0:
                return this.head.getNextPrimary() == this.head;
            default:
                return this.head.getNextSecondary() == this.head;
        }
    }

    /**
     * The iterator starts at firstNode, which is null for an empty queue, and is given 0 or 1 to
     * follow the same link pair.
     */
    @Override
    public final Iterator iterator() {
        switch (this.order) {
            case 0:
                return new QueueChainIterator(this, firstNode(), 0);
            default:
                return new QueueChainIterator(this, firstNode(), 1);
        }
    }

    /**
     * Always returns true, because there is no capacity limit; an entry already queued is moved to
     * the tail.
     */
    @Override
    public final boolean offer(Object object) {
        switch (this.order) {
            case 0:
                linkLast((CacheEntry) object);
                return true;
            default:
                linkLast((CacheEntry) object);
                return true;
        }
    }

    @Override
    public final Object peek() {
        switch (this.order) {
            case 0:
                return firstNode();
            default:
                return firstNode();
        }
    }

    @Override
    public final Object poll() {
        switch (this.order) {
            case 0:
                return pollNode();
            default:
                return pollNode();
        }
    }

    /**
     * Splices the entry's neighbours together and resets its own links to the sentinel. It returns
     * true only if the entry had been linked: for an entry not in the queue, next is already the
     * sentinel, so the result is false.
     */
    @Override
    public final boolean remove(Object object) {
        switch (this.order) {
            case 0:
                CacheEntry cacheEntry = (CacheEntry) object;
                CacheEntry previous = cacheEntry.getPreviousPrimary();
                CacheEntry next = cacheEntry.getNextPrimary();
                Logger logger = com.google.common.cache.d.y;
                previous.setNextPrimary(next);
                next.setPreviousPrimary(previous);
                SentinelNode sentinelNode = SentinelNode.INSTANCE;
                cacheEntry.setNextPrimary(sentinelNode);
                cacheEntry.setPreviousPrimary(sentinelNode);
                return next != sentinelNode;
            default:
                CacheEntry cacheEntry2 = (CacheEntry) object;
                CacheEntry previous2 = cacheEntry2.getPreviousSecondary();
                CacheEntry next2 = cacheEntry2.getNextSecondary();
                Logger logger2 = com.google.common.cache.d.y;
                previous2.setNextSecondary(next2);
                next2.setPreviousSecondary(previous2);
                SentinelNode sentinelNode2 = SentinelNode.INSTANCE;
                cacheEntry2.setNextSecondary(sentinelNode2);
                cacheEntry2.setPreviousSecondary(sentinelNode2);
                return next2 != sentinelNode2;
        }
    }

    /**
     * Counts by walking the whole chain, so the cost grows with the number of entries.
     */
    @Override
    public final int size() {
        int count = 0;
        switch (this.order) {
            case 0:
                for (CacheEntry entry = this.head.getNextPrimary(); entry != this.head; entry = entry.getNextPrimary()) {
                    count++;
                }
                return count;
            default:
                for (CacheEntry entry = this.head.getNextSecondary(); entry != this.head; entry = entry.getNextSecondary()) {
                    count++;
                }
                return count;
        }
    }
}
