/*
 * Connects a SingleSource to a downstream SingleObserver: run subscribes the source with this
 * object as its observer, and onSuccess and onError go straight downstream. The object is itself
 * the AtomicReference passed to DisposableHelper on subscribe and dispose, and dispose also passes
 * the SequentialDisposable task to that helper.
 */
package Gallery;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

public final class CancellableSingleObserver extends AtomicReference implements SingleObserver, Disposable, Runnable {
    private static final long serialVersionUID = 7000911171163930287L;
    public final SequentialDisposable task;
    public final SingleObserver downstream;
    public final SingleSource source;

    public CancellableSingleObserver(SingleObserver singleObserver, SingleSource source) {
        this.downstream = singleObserver;
        this.source = source;
        this.task = new SequentialDisposable();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.downstream.onSuccess(obj);
    }

    @Override
    public final void dispose() {
        DisposableHelper.a(this);
        SequentialDisposable sequentialDisposable = this.task;
        sequentialDisposable.getClass();
        DisposableHelper.a(sequentialDisposable);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.f(this, disposable);
    }

    /**
     * Nothing reaches the source until run is called; being a Runnable, this object can be handed
     * to an executor or scheduler.
     */
    @Override
    public final void run() {
        this.source.subscribe(this);
    }
}
