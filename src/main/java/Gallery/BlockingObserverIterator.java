/*
 * Turns a push-based Observer into a blocking Iterator. d() queues each item, and onComplete and
 * onError set done; every one of them then signals the notEmpty condition under the lock. hasNext
 * blocks the consuming thread on that condition until an item arrives or the stream ends. The
 * single-producer single-consumer queue expects one emitting thread and one iterating thread.
 */
package Gallery;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class BlockingObserverIterator extends AtomicReference<Disposable> implements Observer, Iterator, Disposable {
    private static final long serialVersionUID = 6695226475494099826L;
    public final Condition notEmpty;
    public volatile boolean done;
    public Throwable error;
    public final ReentrantLock lock;
    public final SpscLinkedArrayQueue queue = new SpscLinkedArrayQueue<>(0);

    public BlockingObserverIterator() {
        ReentrantLock reentrantLock = new ReentrantLock();
        this.lock = reentrantLock;
        this.notEmpty = reentrantLock.newCondition();
    }

    @Override
    public final void a(Disposable disposable) {
        DisposableHelper.f(this, disposable);
    }

    public final void signal() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.notEmpty.signalAll();
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final void c() {
        DisposableHelper.a(this);
    }

    @Override
    public final boolean hasNext() {
        while (true) {
            // done is read before the queue is checked. Items are queued before done is set, so
            // done being true with an empty queue means no item can still arrive.
            boolean isDone = this.done;
            boolean isEmpty = this.queue.isEmpty();
            if (isDone) {
                Throwable error = this.error;
                // A stored error is thrown as soon as done is seen, whether or not queued items
                // remain.
                if (error != null) {
                    throw ExceptionHelper.c(error);
                }
                if (isEmpty) {
                    return false;
                }
            }
            if (isEmpty) {
                try {
                    this.lock.lock();
                    try {
                        // The condition is checked again while the lock is held. signal() also
                        // takes the lock, so a signal sent between the unlocked check above and
                        // await() cannot be missed.
                        while (!this.done && this.queue.isEmpty()) {
                            this.notEmpty.await();
                        }
                    } finally {
                        this.lock.unlock();
                    }
                } catch (InterruptedException e) {
                    // On interrupt, the iterator passes itself to DisposableHelper.a, wakes any
                    // other waiter and rethrows the interrupt wrapped by ExceptionHelper.c.
                    DisposableHelper.a(this);
                    signal();
                    throw ExceptionHelper.c(e);
                }
            } else {
                return true;
            }
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // poll() runs only after hasNext() saw a non-empty queue. With the single consumer,
            // the item cannot have been taken in between.
            return this.queue.poll();
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void onComplete() {
        this.done = true;
        signal();
    }

    @Override
    public final void onError(Throwable th) {
        // error is written before the volatile done, so any reader that sees done as true also
        // sees the error.
        this.error = th;
        this.done = true;
        signal();
    }

    @Override
    public final void d(Object obj) {
        this.queue.offer(obj);
        signal();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("remove");
    }
}
