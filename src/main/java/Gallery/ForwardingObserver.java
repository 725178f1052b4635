/*
 * Observer and Disposable that passes onComplete and onError straight through to the downstream
 * observer and relays c() to the upstream Disposable that a stores.
 */
package Gallery;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ForwardingObserver
        implements Observer, Disposable {
    public Disposable upstreamDisposable;

    /**
     * The downstream observer.
     */
    public final Observer downstream;

    public ForwardingObserver(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public void a(Disposable s) {
        // The Disposable is stored only when DisposableHelper.g returns true for the current value
        // and s.
        if (DisposableHelper.g(this.upstreamDisposable, s)) {
            this.upstreamDisposable = s;
            throw null;
        }
    }

    @Override
    public void c() {
        // upstreamDisposable is null until a has stored one, so calling c() first throws a
        // NullPointerException.
        upstreamDisposable.c();
    }

    @Override
    public void d(Object o) {
        throw null;
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        downstream.onError(t);
    }
}
