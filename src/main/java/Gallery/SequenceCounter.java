/*
 * Holds a volatile long sequence number, and builds an AtomicLongFieldUpdater over it in the
 * static block.
 */
package Gallery;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.jvm.Volatile;

public final class SequenceCounter {
    @Volatile
    private volatile long sequenceNumber;

    static {
        // newUpdater finds the field by name and requires it to be a volatile long, so renaming
        // the field or dropping volatile makes class initialization fail.
        AtomicLongFieldUpdater.newUpdater(SequenceCounter.class, "sequenceNumber");
    }
}
