/*
 * MaybeObserver that hands the first terminal signal to downstream and drops the rest, holding its
 * upstream Disposable in the AtomicReference it extends. Each of onSuccess, onError and onComplete
 * first calls SubscriptionHelper.a on the OtherSubscriber, then swaps in DISPOSED; only a caller
 * that saw a different previous value reaches downstream.
 */
package Gallery;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class MaybeSuccessObserver<T>
        extends AtomicReference<Disposable>
        implements MaybeObserver<T>, Disposable {
    private static final long serialVersionUID = -2187421758664251153L;
    public final MaybeObserver<? super T> downstream;
    public final OtherSubscriber timeoutObserver;

    public MaybeSuccessObserver(MaybeObserver<? super T> downstream) {
        this.downstream = downstream;
        // Built once per observer, with this observer as its argument.
        this.timeoutObserver = new OtherSubscriber(this);
    }

    @Override
    public void a(Disposable d) {
        DisposableHelper.f(this, d);
    }

    @Override
    public void c() {
        DisposableHelper.a(this);
        SubscriptionHelper.a(timeoutObserver);
    }

    @Override
    public void onComplete() {
        SubscriptionHelper.a(timeoutObserver);
        DisposableHelper disposed = DisposableHelper.DISPOSED;
        if (getAndSet(disposed) != disposed) {
            downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        SubscriptionHelper.a(timeoutObserver);
        DisposableHelper disposed = DisposableHelper.DISPOSED;
        if (getAndSet(disposed) != disposed) {
            downstream.onError(e);
        } else {
            // A late error has no downstream left to receive it, so it goes to RxJavaPlugins.b
            // instead of vanishing.
            RxJavaPlugins.b(e);
        }
    }

    @Override
    public void onSuccess(T t) {
        SubscriptionHelper.a(timeoutObserver);
        DisposableHelper disposed = DisposableHelper.DISPOSED;
        if (getAndSet(disposed) != disposed) {
            downstream.onSuccess(t);
        }
    }
}
