/*
 * Linked waiter node with a volatile thread slot. The no-argument constructor passes itself and
 * the current thread to AbstractFuture.h.G0, while SENTINEL uses the int constructor and skips
 * that call.
 */
package Gallery;

import androidx.work.impl.utils.futures.AbstractFuture;

public final class FutureWaiter {
    public static final FutureWaiter SENTINEL = new FutureWaiter(0);
    public volatile FutureWaiter next;
    public volatile Thread thread;

    public FutureWaiter() {
        AbstractFuture.h.G0(this, Thread.currentThread());
    }

    public FutureWaiter(int i) {
    }
}
