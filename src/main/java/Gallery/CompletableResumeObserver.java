/*
 * Waits for a Completable to finish, then subscribes the given SingleSource through a
 * ResumeSingleObserver that relays the Single's result to the downstream SingleObserver. The
 * object is itself the AtomicReference that holds the upstream Disposable, which c() disposes. An
 * error from the Completable goes straight downstream, and the Single is then never subscribed.
 */
package Gallery;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.ResumeSingleObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableResumeObserver extends AtomicReference implements CompletableObserver, Disposable {
    private static final long serialVersionUID = -8565274649390031272L;
    public final SingleObserver downstream;
    public final SingleSource source;

    @Override
    public final void a(Disposable d) {
        if (DisposableHelper.f(this, d)) {
            downstream.a(this);
        }
    }

    public CompletableResumeObserver(SingleObserver actual, SingleSource source) {
        downstream = actual;
        this.source = source;
    }

    @Override
    public final void c() {
        DisposableHelper.a(this);
    }

    @Override
    public final void onComplete() {
        ResumeSingleObserver d = new ResumeSingleObserver<>(this, downstream);
        source.b(d);
    }

    @Override
    public final void onError(Throwable t) {
        downstream.onError(t);
    }
}
