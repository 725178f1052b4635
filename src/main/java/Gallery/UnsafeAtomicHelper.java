/*
 * Performs atomic updates on AbstractFuture and WaiterNode fields through sun.misc.Unsafe. Field
 * offsets are resolved once during class initialization. The three CAS methods swap one field
 * each, keyed by its offset. clearListeners and clearWaiters loop on those CAS calls to replace a
 * field with its TOMBSTONE. setNext and setThread are plain, non-CAS stores into a WaiterNode.
 */
package Gallery;

import com.google.common.util.concurrent.AbstractFuture;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper extends AnimationBase {
    public static final long waitersOffset;
    public static final long listenersOffset;
    public static final long valueOffset;
    public static final long threadOffset;
    public static final long nextOffset;
    public static final Unsafe unsafe;

    static {
        Unsafe unsafeInstance;
        // getUnsafe throws SecurityException outside trusted callers, so the code retries through
        // a privileged action. If that also fails, the cause is wrapped in a RuntimeException,
        // which aborts class initialization.
        try {
            unsafeInstance = Unsafe.getUnsafe();
        } catch (SecurityException e) {
            try {
                unsafeInstance = (Unsafe) AccessController.doPrivileged(new UnsafeAction());
            } catch (PrivilegedActionException e1) {
                throw new RuntimeException("Could not initialize intrinsics", e1.getCause());
            }
        }
        // Offsets are looked up by declared field name. If any name is missing,
        // NoSuchFieldException becomes a RuntimeException and this class cannot load.
        try {
            waitersOffset = unsafeInstance.objectFieldOffset(AbstractFuture.class.getDeclaredField("d"));
            listenersOffset = unsafeInstance.objectFieldOffset(AbstractFuture.class.getDeclaredField("c"));
            valueOffset = unsafeInstance.objectFieldOffset(AbstractFuture.class.getDeclaredField("b"));
            threadOffset = unsafeInstance.objectFieldOffset(WaiterNode.class.getDeclaredField("a"));
            nextOffset = unsafeInstance.objectFieldOffset(WaiterNode.class.getDeclaredField("b"));
            unsafe = unsafeInstance;
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void setNext(WaiterNode waiter, WaiterNode next) {
        unsafe.putObject(waiter, nextOffset, next);
    }

    @Override
    public final void setThread(WaiterNode waiter, Thread thread) {
        unsafe.putObject(waiter, threadOffset, thread);
    }

    @Override
    public final ListenerNode clearListeners(AbstractFuture abstractFuture) {
        ListenerNode tombstone = ListenerNode.TOMBSTONE;
        ListenerNode listeners;
        // The loop retries while another thread changes the field between the read and the CAS. If
        // it already holds TOMBSTONE, that value is returned unchanged. Otherwise the value
        // replaced by the successful swap is returned, so only one caller receives the detached
        // list.
        do {
            listeners = abstractFuture.c;
            if (tombstone == listeners) {
                return listeners;
            }
        } while (!casListeners(abstractFuture, listeners, tombstone));
        return listeners;
    }

    @Override
    public final WaiterNode clearWaiters(AbstractFuture abstractFuture) {
        WaiterNode tombstone = WaiterNode.TOMBSTONE;
        WaiterNode waiters;
        do {
            waiters = abstractFuture.d;
            if (tombstone == waiters) {
                return waiters;
            }
        } while (!casWaiters(abstractFuture, waiters, tombstone));
        return waiters;
    }

    @Override
    public final boolean casListeners(AbstractFuture abstractFuture, ListenerNode expect, ListenerNode update) {
        return unsafe.compareAndSwapObject(abstractFuture, listenersOffset, expect, update);
    }

    @Override
    public final boolean casValue(AbstractFuture abstractFuture, Object expect, Object update) {
        return unsafe.compareAndSwapObject(abstractFuture, valueOffset, expect, update);
    }

    @Override
    public final boolean casWaiters(AbstractFuture abstractFuture, WaiterNode expect, WaiterNode update) {
        return unsafe.compareAndSwapObject(abstractFuture, waitersOffset, expect, update);
    }
}
