/*
 * Observes one inner source for a ResultHandler, keeping its upstream Disposable in the inherited
 * atomic reference so it can be cancelled. A first value or a completion is reported through
 * innerDone with the delayErrors flag, and an error through innerError.
 */
package Gallery;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer that reports its completion or error to a parent handler.
 */
public final class InnerObserver extends AtomicReference<Disposable>
implements Observer<Object>, Disposable {
    private static final long serialVersionUID = 1883890389173668373L;
    public final ResultHandler parent;
    public final boolean delayErrors;
    public final int limit;

    public InnerObserver(ResultHandler parent, boolean delayErrors, int limit) {
        this.parent = parent;
        this.delayErrors = delayErrors;
        this.limit = limit;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        DisposableHelper.f(this, d);
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void onNext(Object value) {
        // The first value ends this observer, like a completion.
        if (DisposableHelper.dispose(this)) {
            // DisposableHelper.dispose returns true only for the call that swaps in the disposed
            // marker, so later values after the first do not reach innerDone again from onNext.
            parent.innerDone(delayErrors, this);
        }
    }

    @Override
    public final void onComplete() {
        parent.innerDone(delayErrors, this);
    }

    @Override
    public final void onError(Throwable e) {
        // Errors go straight to the parent whatever delayErrors holds; the flag is passed only
        // with innerDone.
        parent.innerError(e);
    }
}
