/*
 * Wraps a Retrofit call as an RxJava disposable: disposing it sets the volatile flag and then
 * cancels the call.
 */
package Gallery;

import io.reactivex.disposables.Disposable;

import retrofit2.Call;

public final class CallDisposable implements Disposable {
    public final Call call;
    public volatile boolean disposed;

    public CallDisposable(Call call) {
        this.call = call;
    }

    @Override
    public final void c() {
        this.disposed = true;
        this.call.cancel();
    }
}
