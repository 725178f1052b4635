/*
 * Wraps a downstream Observer and uses two flags to gate forwarded calls. done is set by the first
 * onError or by onComplete, while terminated is set only by onComplete. Once terminated, onNext
 * and onComplete are dropped and onError goes to RxJavaPlugins.b. The first onError reaches
 * downstream inside a CompositeException.
 */
package Gallery;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class SafeObserver implements Observer {
    public final Observer downstream;
    public boolean done;
    public final SequentialDisposable upstream;
    public boolean terminated;

    public SafeObserver(Observer downstream) {
        this.downstream = downstream;
        this.upstream = new SequentialDisposable();
    }

    @Override
    public final void onSubscribe(Disposable s) {
        // The Disposable is stored in the SequentialDisposable through DisposableHelper.d;
        // downstream.onSubscribe is not called here.
        DisposableHelper.d(this.upstream, s);
    }

    @Override
    public final void onNext(Object t) {
        if (this.terminated) {
            return;
        }
        this.downstream.onNext(t);
    }

    @Override
    public final void onError(Throwable t) {
        // A second onError finds done set but terminated clear, so it reaches downstream
        // unwrapped. Because onError never sets terminated, onNext still forwards after it.
        if (this.done) {
            if (this.terminated) {
                RxJavaPlugins.b(t);
                return;
            } else {
                this.downstream.onError(t);
                return;
            }
        }
        this.done = true;
        {
            try {
                // Throwing null raises a NullPointerException that is reported along with the original error
                throw null;
            } catch (Throwable e) {
                Exceptions.a(e);
                this.downstream.onError(new CompositeException(t, e));
                return;
            }
        }
    }

    @Override
    public final void onComplete() {
        if (this.terminated) {
            return;
        }
        this.terminated = true;
        this.done = true;
        this.downstream.onComplete();
    }
}
