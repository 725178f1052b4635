/*
 * Wraps a Glide resource together with its key, cache flags and a listener. Class, value and size
 * are read straight from the inner resource, and recycling is passed through only when allowed.
 */
package Gallery;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/** A resource held by {@link ActiveResources}, with its key and the listener told on release. */
public final class ResourceWrapper implements Resource {
    public final Resource resource;
    /**
     * QueuedRequest combines this with the retention setting to decide whether the inner resource
     * is kept after this wrapper is collected.
     */
    public final boolean isMemoryCacheable;
    /**
     * When false, recycle() leaves the inner resource untouched.
     */
    public final boolean isRecyclable;
    public final Key key;
    /**
     * Only stored here; none of this class's methods call it.
     */
    public final EngineHolder listener;

    public ResourceWrapper(Resource resource, boolean isMemoryCacheable, boolean isRecyclable, Key key, EngineHolder listener) {
        this.resource = resource;
        this.isMemoryCacheable = isMemoryCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Class getResourceClass() {
        return resource.getResourceClass();
    }

    @NonNull
    @Override
    public Object get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public void recycle() {
        if (isRecyclable) {
            resource.recycle();
        }
    }
}
