/*
 * Subscribes to an upstream source for a DrainParent and buffers items in a queue. It calls the
 * parent's drain on each item and on completion, and sends errors to innerError. The upstream
 * Subscription is held as this AtomicReference's value. requestMore counts consumed items and asks
 * for more in batches.
 */
package Gallery;

import io.reactivex.Flowable;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.queue.SpscArrayQueue;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class PrefetchSubscriber extends AtomicReference implements Subscriber {
    private static final long serialVersionUID = 4804128302091633067L;
    public volatile boolean done;
    public final DrainParent parent;
    public long produced;
    public volatile SimpleQueue queue;
    public int sourceMode;
    public final int limit;
    public final int prefetch;

    public PrefetchSubscriber(DrainParent drainParent) {
        this.parent = drainParent;
        // Prefetch uses the default buffer size, which also sizes the fallback queue and the initial request.
        this.prefetch = Flowable.bufferSize();
        // limit is three quarters of prefetch: with the usual 128, it is 128 - 32 = 96.
        this.limit = this.prefetch - (this.prefetch >> 2);
    }

    public final void clearQueue() {
        SimpleQueue simpleQueue = this.queue;
        if (simpleQueue != null) {
            simpleQueue.clear();
        }
    }

    @Override
    public final void onComplete() {
        this.done = true;
        this.parent.drain();
    }

    @Override
    public final void onError(Throwable th) {
        this.parent.innerError(th);
    }

    @Override
    public final void onNext(Object obj) {
        // In fused modes the source's own queue holds the items, so obj is not offered and drain
        // is simply called. In mode 0, a full SpscArrayQueue means more items arrived than were
        // requested, which is reported as MissingBackpressureException.
        if (this.sourceMode != 0 || this.queue.offer(obj)) {
            this.parent.drain();
        } else {
            onError(new MissingBackpressureException());
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // Continues only when SubscriptionHelper.e returns true. A QueueSubscription whose b()
        // gives 1 becomes the queue, is marked done and is drained at once with no request. One
        // giving 2 becomes the queue and prefetch is requested. Anything else gets an
        // SpscArrayQueue of prefetch size.
        if (SubscriptionHelper.e(this, subscription)) {
            if (subscription instanceof QueueSubscription) {
                QueueSubscription queueSubscription = (QueueSubscription) subscription;
                int b = queueSubscription.b();
                if (b == 1) {
                    this.sourceMode = b;
                    this.queue = queueSubscription;
                    this.done = true;
                    this.parent.drain();
                    return;
                } else if (b == 2) {
                    this.sourceMode = b;
                    this.queue = queueSubscription;
                    subscription.request((long) this.prefetch);
                    return;
                }
            }
            this.queue = new SpscArrayQueue(this.prefetch);
            subscription.request((long) this.prefetch);
        }
    }

    public final void requestMore() {
        // In mode 1 this method never requests. Example: with limit 96, the 96th call requests 96
        // more and resets produced to 0.
        if (this.sourceMode != 1) {
            long j = this.produced + 1;
            // Requests another batch once the consumed count reaches limit, then resets the count.
            if (j >= ((long) this.limit)) {
                this.produced = 0;
                ((Subscription) get()).request(j);
                return;
            }
            this.produced = j;
        }
    }
}
