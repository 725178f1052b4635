/*
 * Walks the entries of a LinkedDequeQueue by following links from a starting CacheEntry. It
 * follows the access-queue links when variant is 0 and the write-queue links otherwise. The
 * queue's head marks the end of the walk.
 */
package Gallery;

import com.google.common.collect.AbstractSequentialIterator;

import java.util.AbstractQueue;

public final class QueueChainIterator extends AbstractSequentialIterator {
    public final int variant;
    public final AbstractQueue queue;

    public QueueChainIterator(AbstractQueue abstractQueue, CacheEntry cacheEntry, int variant) {
        super();
        this.variant = variant;
        this.queue = abstractQueue;
        // The starting entry goes into the inherited field b.
        this.b = cacheEntry;
    }

    @Override // com.google.common.collect.AbstractSequentialIterator
    public final CacheEntry a(Object previous) {
        switch (this.variant) {
            case 0:
                return nextNode((CacheEntry) previous);
            default:
                return nextNode((CacheEntry) previous);
        }
    }

    public final CacheEntry nextNode(CacheEntry cacheEntry) {
        CacheEntry next;
        int variant = this.variant;
        AbstractQueue abstractQueue = this.queue;
        CacheEntry end = null;
        switch (variant) {
            case 0:
                next = cacheEntry.getNextInAccessQueue();
                // Reaching the head yields null instead of the head, so the head is never returned
                // as an element. A queue that is not a LinkedDequeQueue fails this cast with
                // ClassCastException.
                if (next == ((LinkedDequeQueue) abstractQueue).head) {
                    return end;
                }
                return next;
            default:
                next = cacheEntry.getNextInWriteQueue();
                if (next == ((LinkedDequeQueue) abstractQueue).head) {
                    return end;
                }
                return next;
        }
    }
}
