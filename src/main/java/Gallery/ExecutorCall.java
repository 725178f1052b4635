/*
 * Retrofit Call that wraps another call and keeps an executor with it. enqueue wraps the caller's
 * callback in a DelegatingCallback built with a reference to this wrapper. Every other method
 * forwards straight to the wrapped call, so synchronous execute skips the wrapper entirely.
 */
package Gallery;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ExecutorCall<T> implements Call<T> {
    /**
     * Not used directly in this class; reached through the wrapper reference handed to
     * DelegatingCallback and carried into clones.
     */
    public final Executor callbackExecutor;
    public final Call<T> delegate;


    public ExecutorCall(final Executor executor, final Call<T> delegate) {
        this.callbackExecutor = executor;
        this.delegate = delegate;
    }

    @Override
    public final void enqueue(final Callback<T> callback) {
        // The wrapper gets this call, so the callback path can reach callbackExecutor; the first
        // argument 2 selects its behaviour.
        DelegatingCallback callbackWrapper = new DelegatingCallback(2, this, callback);
        delegate.enqueue(callbackWrapper);
    }

    @Override
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override
    public final Call<T> clone() {
        // Cloning the wrapped call gives a fresh unexecuted request, and rewrapping it keeps the
        // same executor for its callbacks.
        Call<T> call = delegate.clone();
        return new ExecutorCall(this.callbackExecutor, call);
    }

    @Override
    public final Response<T> execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public final boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public final boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public final okio.Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public final Request request() {
        return delegate.request();
    }
}
