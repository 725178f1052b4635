/*
 * Tracks one entry per Glide Key, each a QueuedRequest built from a ResourceWrapper and the shared
 * reference queue. activate registers or replaces the entry for a key under this object's lock.
 * cleanupReference removes the key's entry and, when that request is cacheable and still holds a
 * resource, hands a fresh wrapper to listener. A single-thread executor is created and given one
 * task during construction.
 */
package Gallery;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ActiveResources {
    public final boolean isActiveResourceRetentionAllowed;
    /**
     * Maps Key to QueuedRequest; every read and write of it in this class happens inside
     * synchronized code.
     */
    public final HashMap activeRequests;
    public final Executor cleanupExecutor;
    public EngineHolder listener;
    public final ReferenceQueue referenceQueue;

    public ActiveResources() {
        // Always false here, and passed into every QueuedRequest that activate builds.
        this.isActiveResourceRetentionAllowed = false;
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new ThreadFactoryProvider(0));
        this.activeRequests = new HashMap();
        this.referenceQueue = new ReferenceQueue();
        this.cleanupExecutor = newSingleThreadExecutor;
        newSingleThreadExecutor.execute(new DeferredActionRunnable(this, 18));
    }

    public final synchronized void activate(Key key, ResourceWrapper resourceWrapper) {
        QueuedRequest queuedRequest = new QueuedRequest(key, resourceWrapper, this.referenceQueue, this.isActiveResourceRetentionAllowed);
        // put returns the request this key held before, so an older request for the same key is
        // detached: its resource is nulled and it is cleared.
        QueuedRequest queuedRequest2 = (QueuedRequest) this.activeRequests.put(key, queuedRequest);
        if (queuedRequest2 != null) {
            queuedRequest2.resource = null;
            queuedRequest2.clear();
        }
    }

    public final void cleanupReference(QueuedRequest queuedRequest) {
        Resource resource;
        synchronized (this) {
            this.activeRequests.remove(queuedRequest.key);
            if (!queuedRequest.isCacheable) {
                return;
            }
            resource = queuedRequest.resource;
            if (resource == null) {
                return;
            }
        }
        // Built after the synchronized block ends, so the listener callback runs without this
        // object's lock held.
        ResourceWrapper resourceWrapper = new ResourceWrapper(resource, true, false, queuedRequest.key, this.listener);
        // listener must be set, or this throws.
        this.listener.onResourceReleased(queuedRequest.key, resourceWrapper);
    }
}
