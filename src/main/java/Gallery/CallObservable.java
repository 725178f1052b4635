/*
 * Runs a Retrofit call synchronously for each subscriber and delivers its Response as one onNext
 * followed by onComplete, or as onError. A CallDisposable built around the cloned call carries the
 * disposed flag that gates each signal.
 */
package Gallery;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Call;
import retrofit2.Response;

public final class CallObservable extends Observable {

    public final Call call;

    public CallObservable(RetrofitCall call) {
        this.call = call;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        // Cloning gives each subscription its own call, since a Retrofit Call can be executed only
        // once.
        Call call = this.call.clone();

        CallDisposable disposable = new CallDisposable(call);
        observer.onSubscribe(disposable);

        boolean terminated = false;
        try {
            Response response = call.execute();
            if (!disposable.disposed) {
                observer.onNext(response);
            }

            if (!disposable.disposed) {
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            Exceptions.a(t);
            // An exception thrown by onComplete itself arrives with terminated set, so it goes to
            // RxJavaPlugins.b rather than a second terminal signal; after disposal the error is
            // dropped.
            if (terminated) {
                RxJavaPlugins.b(t);
            } else if (!disposable.disposed) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.a(inner);
                    RxJavaPlugins.b(new CompositeException(t, inner));
                }
            }
        }
    }
}
