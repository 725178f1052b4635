/*
 * A ReferenceKeyFactory that owns two reference queues. It either hands them to the base class's
 * drain methods, strongQueue for keys and weakQueue for values, or empties both without
 * processing.
 */
package Gallery;

import java.lang.ref.ReferenceQueue;

public final class ReferenceCleaner extends ReferenceKeyFactory {
    public final ReferenceQueue strongQueue;
    public final ReferenceQueue weakQueue;

    /**
     * Both queues are created fresh for each instance, so no two factories share queue entries.
     */
    public ReferenceCleaner(StateDefaults stateDefaults, int i) {
        super(stateDefaults, i);
        this.strongQueue = new ReferenceQueue();
        this.weakQueue = new ReferenceQueue();
    }

    @Override
    public final void clearReferenceQueues() {
        // Polls until strongQueue and weakQueue are empty and discards their entries.
        while (this.strongQueue.poll() != null) {
        }
        while (this.weakQueue.poll() != null) {
        }
    }

    @Override
    public final void drainReferenceQueues() {
        drainKeyReferenceQueue(this.strongQueue);
        drainValueReferenceQueue(this.weakQueue);
    }

    @Override
    public final ReferenceKeyFactory self() {
        return this;
    }
}
