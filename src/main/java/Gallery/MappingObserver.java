/*
 * RxJava observer that combines each item from the main source with the T2 value currently stored
 * in this object, which is itself an AtomicReference, using mapper, and sends the result
 * downstream. Items that arrive while no T2 is stored are dropped. upstream holds the main
 * subscription and secondary a second one; dispose() releases both, and onComplete and onError
 * release secondary.
 */
package Gallery;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.observers.SerializedObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class MappingObserver<T1, T2, R> extends AtomicReference<T2> implements Observer<T1>, Disposable {
    private static final long serialVersionUID = -312246233408980075L;
    public final Observer<? super R> downstream;
    public final BiFunction<? super T1, ? super T2, ? extends R> mapper;
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();
    public final AtomicReference<Disposable> secondary = new AtomicReference<>();

    public MappingObserver(SerializedObserver serializedObserver, BiFunction<? super T1, ? super T2, ? extends R> mapper) {
        this.downstream = serializedObserver;
        this.mapper = mapper;
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.f(this.upstream, disposable);
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        DisposableHelper.dispose(this.upstream);
        DisposableHelper.dispose(this.secondary);
    }

    @Override // io.reactivex.Observer
    public final void onNext(T1 t1) {
        Observer<? super R> observer = this.downstream;
        // Until a T2 has been set, get() returns null and the item is discarded with no output.
        T2 t2 = get();
        if (t2 != null) {
            R apply;
            try {
                apply = this.mapper.apply(t1, t2);
            } catch (Throwable th) {
                Exceptions.a(th);
                dispose();
                observer.onError(th);
                return;
            }
            observer.onNext(apply);
        }
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
        // Releasing secondary first means no further stored values matter once the main source has
        // finished.
        DisposableHelper.dispose(this.secondary);
        this.downstream.onComplete();
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable th) {
        DisposableHelper.dispose(this.secondary);
        this.downstream.onError(th);
    }
}
