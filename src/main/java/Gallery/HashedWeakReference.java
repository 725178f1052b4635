/*
 * Weak reference to a key that keeps a precomputed hash, so the hash is still readable after the
 * key is collected; the queue is notified when that happens.
 */
package Gallery;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class HashedWeakReference extends WeakReference<Object> implements KeyReference {
    public final int hash;

    public HashedWeakReference(ReferenceQueue<? super Object> referenceQueue, Object obj, int i) {
        super(obj, referenceQueue);
        this.hash = i;
    }

    @Override
    public final int getHash() {
        return this.hash;
    }

    /**
     * No chained entry at this level; subclasses may override.
     */
    @Override
    public KeyReference getNext() {
        return null;
    }

    @Override
    public final Object getKey() {
        // Returns null once the referent has been cleared.
        return get();
    }
}
