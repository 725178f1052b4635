/*
 * Keeps an item count and a byte total for a pool. decrement(i) removes one item of i bytes only
 * when at least i bytes and one item are recorded. Otherwise it logs both totals and changes
 * nothing: with count 2 and numBytes 100, decrement(150) only logs.
 */
package Gallery;

import com.facebook.common.logging.FLog;

public final class BasePoolCounter {
    public int count;
    public int numBytes;

    public BasePoolCounter() {
        this.count = 0;
        this.numBytes = 0;
    }

    public BasePoolCounter(int i, int i2) {
        this.count = i;
        this.numBytes = i2;
    }

    public final void decrement(int i) {
        int i2;
        if (this.numBytes >= i && (i2 = this.count) > 0) {
            this.count = i2 - 1;
            this.numBytes -= i;
            return;
        }
        FLog.m("com.facebook.imagepipeline.memory.BasePool.Counter", "Unexpected decrement of %d. Current numBytes = %d, count = %d", Integer.valueOf(i), Integer.valueOf(this.numBytes), Integer.valueOf(this.count));
    }
}
