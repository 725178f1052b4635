/*
 * Turns a Single's success value into a CompletableSource and completes or fails downstream with
 * it. One object serves both stages: it observes the Single first and then subscribes itself to
 * the mapped source. Its single Disposable slot and its onError and onComplete handlers therefore
 * serve both sources.
 */
package Gallery;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlatMapCompletableObserver<T> extends AtomicReference<Disposable>
        implements SingleObserver<T>, CompletableObserver, Disposable {

    private static final long serialVersionUID = -2177128922851101253L;

    public final CompletableObserver downstream;

    public final Function<? super T, ? extends CompletableSource> mapper;

    public SingleFlatMapCompletableObserver(CompletableObserver downstream, Function<? super T, ? extends CompletableSource> mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public void a(Disposable d) {
        DisposableHelper.d(this, d);
    }

    @Override
    public void c() {
        DisposableHelper.a(this);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onSuccess(T value) {
        CompletableSource cs;

        try {
            Object mapped = mapper.apply(value);
            // A null mapper result fails here with the given message and goes to onError, like any
            // exception thrown by the mapper.
            ObjectHelper.b(mapped, "The mapper returned a null CompletableSource");
            cs = (CompletableSource) mapped;
        } catch (Throwable ex) {
            // Exceptions.a runs on the throwable before it is reported, and the early return stops
            // the subscription below.
            Exceptions.a(ex);
            onError(ex);
            return;
        }

        cs.a(this);
    }
}
