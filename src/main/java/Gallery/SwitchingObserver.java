/*
 * RxJava observer wrapper whose behaviour depends on mode. Mode 0 tracks termination by setting
 * upstream to DISPOSED, stops forwarding completion after that, and sends later errors to
 * RxJavaPlugins.b. Any other mode passes onSubscribe, onNext and onComplete straight through. Both
 * modes accept only a subscription that DisposableHelper.validate allows, then hand this object
 * downstream as its Disposable.
 */
package Gallery;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class SwitchingObserver<T> implements Observer<T>, Disposable {
    public final int mode;
    public final Observer<T> downstream;
    /**
     * Set by onSubscribe; dispose and the mode 0 paths use it as non-null after that.
     */
    public Disposable upstream;

    public SwitchingObserver(Observer<T> observer, int n) {
        this.mode = n;
        this.downstream = observer;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (this.mode == 0) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
                return;
            }
            return;
        }
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        if (this.mode == 0) {
            this.upstream.dispose();
            // Marking itself disposed means a later onComplete from upstream is not forwarded, and
            // a later onError goes to RxJavaPlugins.b.
            this.upstream = DisposableHelper.DISPOSED;
            return;
        }
        this.upstream.dispose();
    }

    @Override
    public void onComplete() {
        if (this.mode == 0) {
            // Forwards completion at most once; a second call, or one after dispose(), is ignored.
            if (this.upstream != DisposableHelper.DISPOSED) {
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onComplete();
                return;
            }
            return;
        }
        this.downstream.onComplete();
    }

    @Override
    public void onNext(T t) {
        if (this.mode == 0) {
            if (this.upstream != DisposableHelper.DISPOSED) {
                try {
                    throw null;
                } catch (Throwable th) {
                    Exceptions.a(th);
                    this.upstream.dispose();
                    onError(th);
                }
            }
            return;
        }
        this.downstream.onNext(t);
    }

    @Override
    public void onError(Throwable th) {
        if (this.mode == 0) {
            // An error after termination cannot go downstream, so it is handed to RxJavaPlugins.b
            // instead of being dropped.
            if (this.upstream == DisposableHelper.DISPOSED) {
                RxJavaPlugins.b(th);
                return;
            } else {
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onError(th);
                return;
            }
        }
        try {
            throw null;
        } catch (Throwable inner) {
            Exceptions.a(inner);
            this.downstream.onError(new CompositeException(th, inner));
        }
    }
}
