package Gallery;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Weak reference to an active resource; keeps the inner resource for release once it is collected. */
public final class QueuedRequest extends WeakReference<ResourceWrapper> {
    public final Key key;
    public final boolean isCacheable;
    public Resource resource;

    public QueuedRequest(Key key, ResourceWrapper wrapper, ReferenceQueue queue, boolean isActiveResourceRetentionAllowed) {
        super(wrapper, queue);
        this.key = key;
        this.isCacheable = wrapper.isMemoryCacheable && isActiveResourceRetentionAllowed;
        this.resource = isCacheable ? wrapper.resource : null;
    }
}
