/*
 * Listens to one of two sources raced by an AmbArbiter, holding its own upstream Disposable and
 * reporting back to that shared arbiter. A success stores the value and then calls done() on the
 * arbiter, and completion calls done() alone. An error first tries to claim the arbiter; only the
 * claiming observer forwards it downstream.
 */
package Gallery;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class AmbMaybeObserver extends AtomicReference<Disposable> implements MaybeObserver {
    private static final long serialVersionUID = -3031974433025990931L;
    public final AmbArbiter parent;
    public Object value;

    public AmbMaybeObserver(AmbArbiter ambArbiter) {
        this.parent = ambArbiter;
    }

    @Override
    public final void a(Disposable disposable) {
        DisposableHelper.f(this, disposable);
    }

    @Override
    public final void onComplete() {
        this.parent.done();
    }

    @Override
    public final void onError(Throwable th) {
        AmbArbiter ambArbiter = this.parent;
        // getAndSet(0) both reads and claims: a previous value above zero means no other signal
        // has won yet, while zero or less sends the error to RxJavaPlugins.b instead of
        // downstream.
        if (ambArbiter.getAndSet(0) <= 0) {
            RxJavaPlugins.b(th);
            return;
        }
        // Dispose the other observer before forwarding the error
        AmbMaybeObserver first = ambArbiter.observer1;
        if (this == first) {
            DisposableHelper.a(ambArbiter.observer2);
        } else {
            DisposableHelper.a(first);
        }
        ambArbiter.actual.onError(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.value = obj;
        this.parent.done();
    }
}
