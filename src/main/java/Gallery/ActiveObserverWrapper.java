/*
 * Observer wrapper for a LiveData whose e() override returns true unconditionally.
 */
package Gallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class ActiveObserverWrapper extends ObserverWrapper {
    public ActiveObserverWrapper(LiveData liveData, Observer observer) {
        super(liveData, observer);
    }

    @Override
    public final boolean e() {
        return true;
    }
}
