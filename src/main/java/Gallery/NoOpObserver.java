/*
 * Singleton RxJava Observer that ignores every event: subscriptions, values, errors and completion
 * are all dropped without effect.
 */
package Gallery;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public enum NoOpObserver implements Observer {
    INSTANCE;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onNext(Object value) {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
