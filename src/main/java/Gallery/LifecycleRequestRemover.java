/*
 * Lifecycle listener that, on destroy, removes its Lifecycle from the collection in manager.a,
 * while start and stop do nothing. Each instance is bound to one manager and one Lifecycle at
 * construction.
 */
package Gallery;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.manager.LifecycleListener;

public final class LifecycleRequestRemover implements LifecycleListener {
    public final Lifecycle lifecycle;
    public final com.bumptech.glide.manager.b manager;

    public LifecycleRequestRemover(com.bumptech.glide.manager.b manager, Lifecycle lifecycle) {
        this.manager = manager;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onDestroy() {
        this.manager.a.remove(this.lifecycle);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
