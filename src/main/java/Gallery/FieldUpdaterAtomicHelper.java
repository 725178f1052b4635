/*
 * Performs the atomic updates for AbstractFuture's value, listener stack and waiter list, and for
 * each waiter's thread and next link, through five AtomicReferenceFieldUpdaters given at
 * construction. The two setters use lazySet, an ordered store that other threads may observe later
 * than a volatile write. The three CAS methods retry compareAndSet while the field still holds the
 * expected reference. They return false only once the field holds something else.
 */
package Gallery;

import androidx.work.impl.utils.futures.AbstractFuture;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterAtomicHelper extends AnimationBase {
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;

    /**
     * Arguments are positional: thread, next, waiters, listeners, value; swapping two would make
     * operations act on the wrong field.
     */
    public FieldUpdaterAtomicHelper(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.waitersUpdater = atomicReferenceFieldUpdater3;
        this.listenersUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public final void setNext(FutureWaiter futureWaiter, FutureWaiter futureWaiter2) {
        // Links one waiter node to the next in the waiter stack.
        this.nextUpdater.lazySet(futureWaiter, futureWaiter2);
    }

    @Override
    public final void setThread(FutureWaiter futureWaiter, Thread thread) {
        this.threadUpdater.lazySet(futureWaiter, thread);
    }

    @Override
    public final boolean casWaiters(AbstractFuture abstractFuture, FutureWaiter futureWaiter, FutureWaiter futureWaiter2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // If the field equals the expected waiter, compareAndSet succeeds and true is returned. A
        // failed attempt repeats only while get still shows the expected reference. For example,
        // with W2 stored and W1 expected, the loop exits and returns false.
        do {
            atomicReferenceFieldUpdater = this.waitersUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(abstractFuture, futureWaiter, futureWaiter2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(abstractFuture) == futureWaiter);
        return false;
    }

    @Override
    public final boolean casListeners(AbstractFuture abstractFuture, FutureListener listener, FutureListener listener2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // Same loop for the listener stack; comparison is by reference, so an equal but distinct
        // listener does not match.
        do {
            atomicReferenceFieldUpdater = this.listenersUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(abstractFuture, listener, listener2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(abstractFuture) == listener);
        return false;
    }

    @Override
    public final boolean casValue(AbstractFuture abstractFuture, Object obj, Object obj2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // Same loop for the future's result field; comparison is by reference, so a distinct but
        // equal value does not count as a match.
        do {
            atomicReferenceFieldUpdater = this.valueUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(abstractFuture, obj, obj2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(abstractFuture) == obj);
        return false;
    }
}
