package Gallery;

import java.lang.ref.ReferenceQueue;

/**
 * Cache entry built on WeakCacheEntry that also records access and write times. It links into two
 * doubly linked queues, one ordered by access and one by write. Every accessor only reads or sets
 * its own field, so whoever reorders a queue must update both neighbours. Only the two timestamps
 * are volatile.
 */
public final class TimedReferenceEntry extends WeakCacheEntry {
    public volatile long accessTime;
    public CacheEntry nextAccess;
    public CacheEntry previousAccess;
    public volatile long writeTime;
    public CacheEntry nextWrite;
    public CacheEntry previousWrite;

    @Override
    public final CacheEntry getPreviousInAccessQueue() {
        return previousAccess;
    }

    @Override
    public final void setNextInAccessQueue(CacheEntry cacheEntry) {
        this.nextAccess = cacheEntry;
    }

    @Override
    public final CacheEntry getNextInWriteQueue() {
        return nextWrite;
    }

    @Override
    public final void setPreviousInAccessQueue(CacheEntry cacheEntry) {
        this.previousAccess = cacheEntry;
    }

    @Override
    public final CacheEntry getNextInAccessQueue() {
        return nextAccess;
    }

    @Override
    public final CacheEntry getPreviousInWriteQueue() {
        return previousWrite;
    }

    @Override
    public final void setNextInWriteQueue(CacheEntry cacheEntry) {
        this.nextWrite = cacheEntry;
    }

    @Override
    public final void setPreviousInWriteQueue(CacheEntry cacheEntry) {
        this.previousWrite = cacheEntry;
    }

    @Override
    public final long getWriteTime() {
        return writeTime;
    }

    @Override
    public final void setAccessTime(long time) {
        this.accessTime = time;
    }

    @Override
    public final long getAccessTime() {
        return accessTime;
    }

    @Override
    public final void setWriteTime(long time) {
        this.writeTime = time;
    }

    /**
     * Hash, chain successor, key and reference queue all go to WeakCacheEntry. Times start at 0
     * and links start null.
     */
    public TimedReferenceEntry(int hash, CacheEntry next, Object key, ReferenceQueue referenceQueue) {
        super(hash, next, key, referenceQueue);
    }
}
