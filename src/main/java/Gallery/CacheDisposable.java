/*
 * Disposable for one observer of an RxJava SingleCache, keeping its disposed flag in the
 * AtomicBoolean state it extends.
 */
package Gallery;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleCache;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheDisposable extends AtomicBoolean implements Disposable {

    private static final long serialVersionUID = 7514387411091976596L;
    public final SingleObserver observer;
    public final SingleCache<?> parent;

    public CacheDisposable(SingleObserver<?> observer, SingleCache<?> parent) {
        this.observer = observer;
        this.parent = parent;
    }

    @Override // io.reactivex.disposables.Disposable
    public final void c() {
        // The compareAndSet from false to true lets only the first call to c enter the body; later
        // or concurrent calls find the flag already set and return.
        if (compareAndSet(false, true)) {
            this.parent.getClass();
            throw null;
        }
    }
}
