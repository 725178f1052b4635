/*
 * Pairs a Lifecycle with an event observer and, during construction, passes that observer to
 * lifecycle.a; the observer field can be replaced afterwards.
 */
package Gallery;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class LifecycleObserverHolder {

    public final Lifecycle lifecycle;
    public LifecycleEventObserver observer;

    public LifecycleObserverHolder(Lifecycle lifecycle, LifecycleEventObserver listener) {
        this.lifecycle = lifecycle;
        this.observer = listener;
        lifecycle.a(listener);
    }
}
