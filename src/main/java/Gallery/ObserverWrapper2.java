/*
 * Inner RxJava observer that holds its own Disposable, since it extends AtomicReference, and
 * reports every event to a parent ResultHandler. Items go to onInnerNext with the delayErrors flag
 * fixed at construction, completion goes to onInnerComplete, and errors go to onInnerError.
 */
package Gallery;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserverWrapper2 extends AtomicReference implements Observer, Disposable {
    private static final long serialVersionUID = 1883890389173668373L;
    public final ResultHandler parent;
    public final boolean delayErrors;

    public ObserverWrapper2(ResultHandler resultHandler, boolean z) {
        this.parent = resultHandler;
        this.delayErrors = z;
    }

    @Override // io.reactivex.Observer
    public final void a(Disposable disposable) {
        DisposableHelper.f(this, disposable);
    }

    @Override // io.reactivex.disposables.Disposable
    public final void c() {
        DisposableHelper.a(this);
    }

    @Override // io.reactivex.Observer
    public final void d(Object obj) {
        this.parent.onInnerNext(obj, this.delayErrors);
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
        // Passes this wrapper itself, so the parent receives the exact instance that completed.
        this.parent.onInnerComplete(this);
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable th) {
        this.parent.onInnerError(th);
    }
}
