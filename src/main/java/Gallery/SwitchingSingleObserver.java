/*
 * RxJava SingleObserver that relays one result to a downstream observer and hands its subscription
 * Disposable, together with a shared AtomicReference, to DisposableHelper.d. Each callback
 * switches on type, but both branches make the same call, so the type value does not change
 * behavior.
 */
package Gallery;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchingSingleObserver implements SingleObserver {
    public final int type;
    public final SingleObserver downstream;
    public final AtomicReference parent;

    public SwitchingSingleObserver(AtomicReference atomicReference, SingleObserver singleObserver, int i) {
        this.type = i;
        this.parent = atomicReference;
        this.downstream = singleObserver;
    }

    @Override // io.reactivex.SingleObserver
    public final void onError(Throwable th) {
        switch (this.type) {
            case 0:
                this.downstream.onError(th);
                return;
            default:
                this.downstream.onError(th);
                return;
        }
    }

    @Override // io.reactivex.SingleObserver
    public final void onSubscribe(Disposable disposable) {
        switch (this.type) {
            case 0:
                DisposableHelper.d(this.parent, disposable);
                return;
            default:
                DisposableHelper.d(this.parent, disposable);
                return;
        }
    }

    @Override // io.reactivex.SingleObserver
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                this.downstream.onSuccess(obj);
                return;
            default:
                this.downstream.onSuccess(obj);
                return;
        }
    }
}
