/*
 * Base for a Number subclass that keeps a volatile long c, a volatile int d and an array of
 * CounterCell. It updates c and d with Unsafe compare-and-swap on their raw field offsets. The
 * static initializer obtains Unsafe and both offsets before any instance can exist. The
 * thread-local, random source and processor count are static, so every instance shares them.
 */
package Gallery;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.Random;

import sun.misc.Unsafe;

public abstract class StripedCounterBase extends Number {
    public static final ThreadLocal threadProbe = new ThreadLocal();
    public static final Random random = new Random();
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    public static final Unsafe unsafe;
    public static final long baseOffset;
    public static final long cellsBusyOffset;
    // "c" and "d" are resolved by name in the static initializer
    public transient volatile long c;
    public transient volatile int d;
    public transient volatile CounterCell[] cells;

    static {
        try {
            unsafe = loadUnsafe();
            baseOffset = StripedCounterBase.unsafe.objectFieldOffset(StripedCounterBase.class.getDeclaredField("c"));
            cellsBusyOffset = StripedCounterBase.unsafe.objectFieldOffset(StripedCounterBase.class.getDeclaredField("d"));
        } catch (Exception exception) {
            // Any failure to get Unsafe or an offset becomes an Error, so the class cannot load at
            // all.
            throw new Error(exception);
        }
    }

    public static Unsafe getUnsafe() {
        return loadUnsafe();
    }

    /**
     * Unsafe.getUnsafe throws SecurityException for callers outside the boot class path; the
     * fallback asks UnsafeLocator inside doPrivileged instead.
     */
    public static Unsafe loadUnsafe() {
        try {
            return Unsafe.getUnsafe();
        } catch (SecurityException unused) {
            try {
                return (Unsafe) AccessController.doPrivileged(new UnsafeLocator());
            } catch (PrivilegedActionException exception) {
                // A locator failure surfaces as a RuntimeException carrying the locator's own
                // cause.
                throw new RuntimeException("Could not initialize intrinsics", exception.getCause());
            }
        }
    }

    public final boolean casBase(long expect, long update) {
        // Returns true only if c still equals expect, so a caller that gets false must reread c
        // and retry.
        return unsafe.compareAndSwapLong(this, baseOffset, expect, update);
    }

    public final boolean tryLockCells() {
        // Succeeds only when d is 0, setting it to 1; nothing here sets it back, so whoever gets
        // true must reset d to 0.
        return unsafe.compareAndSwapInt(this, cellsBusyOffset, 0, 1);
    }
}
