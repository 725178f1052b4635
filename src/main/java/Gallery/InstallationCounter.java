/*
 * Declares a volatile int field and builds an AtomicIntegerFieldUpdater for it at class load.
 * newUpdater requires the field to stay a volatile int named installations; otherwise class
 * initialization fails with an exception.
 */
package Gallery;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.Volatile;

public final class InstallationCounter {
    @Volatile
    private volatile int installations;

    static {
        AtomicIntegerFieldUpdater.newUpdater(InstallationCounter.class, "installations");
    }
}
