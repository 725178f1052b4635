/*
 * Updates a DefaultBandwidthMeter when NetworkTypeObserver reports a new network type. The
 * listener keeps the meter it was built with and writes that meter's fields directly, under the
 * meter's own lock. When a change qualifies, it stores the new type and computes l from it. It
 * then passes h the elapsed time, the count in h and the new l. Finally it clears the counters and
 * the sliding percentile, so later updates start from this moment.
 */
package Gallery;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.util.SlidingPercentile;
import com.google.common.collect.ImmutableListMultimap;

public final class BandwidthNetworkListener implements NetworkTypeObserver.Listener {
    public final DefaultBandwidthMeter bandwidthMeter;

    public BandwidthNetworkListener(DefaultBandwidthMeter bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override
    public final void onNetworkTypeChanged(int networkType) {
        DefaultBandwidthMeter defaultBandwidthMeter = this.bandwidthMeter;
        ImmutableListMultimap multimap = DefaultBandwidthMeter.n;
        // Locking on the meter makes this read-check-write sequence atomic with any other code
        // synchronized on the same meter.
        synchronized (defaultBandwidthMeter) {
            int currentType = defaultBandwidthMeter.i;
            // Returns early when the type is unchanged, or when i is non-zero and e is false; for
            // example i=2 with e=false ignores every later change.
            if (!(currentType == 0 || defaultBandwidthMeter.e) || currentType == networkType) {
                return;
            }
            defaultBandwidthMeter.i = networkType;
            // Types 0, 1 and 8 are only stored in i; all of the recomputation and reset below is
            // skipped for them.
            if (!(networkType == 1 || networkType == 0 || networkType == 8)) {
                defaultBandwidthMeter.l = defaultBandwidthMeter.g(networkType);
                long elapsedRealtime = defaultBandwidthMeter.d.elapsedRealtime();
                // The elapsed time since g is passed only when f is positive; otherwise 0 is
                // passed, so nothing is measured from a stale g.
                defaultBandwidthMeter.h(defaultBandwidthMeter.f > 0 ? (int) (elapsedRealtime - defaultBandwidthMeter.g) : 0, defaultBandwidthMeter.h, defaultBandwidthMeter.l);
                // g, h, k and j restart from this time and zero, and the percentile is emptied, so
                // no later update builds on values from the old network type.
                defaultBandwidthMeter.g = elapsedRealtime;
                defaultBandwidthMeter.h = 0;
                defaultBandwidthMeter.k = 0;
                defaultBandwidthMeter.j = 0;
                SlidingPercentile slidingPercentile = defaultBandwidthMeter.c;
                slidingPercentile.b.clear();
                slidingPercentile.d = -1;
                slidingPercentile.e = 0;
                slidingPercentile.f = 0;
            }
        }
    }
}
