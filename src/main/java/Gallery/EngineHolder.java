package Gallery;

import com.bumptech.glide.load.Key;

/** Told by {@link ActiveResources} when a cacheable resource is no longer referenced. */
public interface EngineHolder {
    void onResourceReleased(Key key, ResourceWrapper resource);
}
