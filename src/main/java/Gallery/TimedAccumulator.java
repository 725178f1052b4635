/*
 * Adds byte counts and durations in milliseconds under the instance lock, dropping calls made
 * while enabled is false.
 */
package Gallery;

public final class TimedAccumulator {

    public synchronized void accumulate(long bytes, long durationMs) {
        if (this.enabled) {
            this.bytes += bytes;
            this.elapsedMs += durationMs;
        }
    }

    public boolean enabled;

    public long bytes;

    public long elapsedMs;
}
