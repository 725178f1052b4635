/*
 * Fixes the behavior of an AbstractFuture subclass that also implements ObservableFuture. Each
 * Future method and addListener is final and forwards to the inherited implementation, except
 * isCancelled, which inspects the inherited field b directly.
 */
package Gallery;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class FutureFacade extends AbstractFuture implements ObservableFuture {
    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        super.addListener(runnable, executor);
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return super.cancel(mayInterruptIfRunning);
    }

    @Override // java.util.concurrent.Future
    public final Object get() throws InterruptedException {
        return super.get();
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        // True only when b holds a CancellationResult; a value of any other type, including null,
        // counts as not cancelled.
        return this.b instanceof CancellationResult;
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return super.isDone();
    }

    @Override // java.util.concurrent.Future
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return super.get(timeout, unit);
    }
}
