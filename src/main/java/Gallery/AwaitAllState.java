/*
 * Holds the deferred values being awaited together, plus a count of those not yet completed. The
 * count starts at the array length and is changed atomically through the shared field updater.
 */
package Gallery;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.Volatile;

import kotlinx.coroutines.Deferred;

public final class AwaitAllState {
    @Volatile
    private volatile int notCompletedCount;
    /**
     * Bound to the field by name, so notCompletedCount must stay a volatile int with exactly that
     * name.
     */
    public static final AtomicIntegerFieldUpdater NOT_COMPLETED_COUNT_UPDATER = AtomicIntegerFieldUpdater.newUpdater(AwaitAllState.class, "notCompletedCount");
    public final Deferred[] deferreds;

    public AwaitAllState(Deferred[] deferreds) {
        this.deferreds = deferreds;
        this.notCompletedCount = deferreds.length;
    }
}
