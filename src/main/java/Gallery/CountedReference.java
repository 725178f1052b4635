/*
 * Reference node that adds a fixed int type to ReferenceBase; copyWith rebuilds it around a new
 * queue, referent and cache entry and keeps the same type.
 */
package Gallery;

import java.lang.ref.ReferenceQueue;

public final class CountedReference extends ReferenceBase {
    public final int type;

    public CountedReference(int type, CacheEntry cacheEntry, Object obj, ReferenceQueue referenceQueue) {
        super(referenceQueue, obj, cacheEntry);
        this.type = type;
    }

    @Override // Gallery.ReferenceBase
    public final int getType() {
        return this.type;
    }

    @Override // Gallery.ReferenceBase
    public final NodeValue copyWith(ReferenceQueue referenceQueue, Object obj, CacheEntry cacheEntry) {
        return new CountedReference(this.type, cacheEntry, obj, referenceQueue);
    }
}
