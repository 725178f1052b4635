/*
 * Describes one media period as an immutable record: an id, four microsecond positions and four
 * boolean flags. The constructor checks that the flags agree with one another. The with methods
 * return the same object when the value is unchanged and otherwise build a copy. equals and
 * hashCode cover every field.
 */
package Gallery;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class MediaPeriodInfo {
    public final MediaSource.MediaPeriodId id;
    public final boolean isFinal;
    public final boolean isFollowedByTransition;
    public final boolean isLastInPeriod;
    public final boolean isLastInWindow;
    public final long startPositionUs;
    public final long durationUs;
    public final long requestedContentPositionUs;
    public final long contentPositionUs;

    public MediaPeriodInfo(MediaSource.MediaPeriodId mediaPeriodId, long j, long j2, long j3, long j4, boolean z, boolean z2, boolean z3, boolean z4) {
        // The conditions passed to Assertions.a require the following: isFinal and
        // isFollowedByTransition each need isLastInWindow, and isLastInPeriod excludes all three
        // of the other flags.
        Assertions.a(!z4 || z2);
        Assertions.a(!z3 || z2);
        Assertions.a(!z || (!z2 && !z3 && !z4));
        this.id = mediaPeriodId;
        this.startPositionUs = j;
        this.requestedContentPositionUs = j2;
        this.durationUs = j3;
        this.contentPositionUs = j4;
        this.isLastInPeriod = z;
        this.isLastInWindow = z2;
        this.isFollowedByTransition = z3;
        this.isFinal = z4;
    }

    /**
     * Compares with and replaces requestedContentPositionUs (the second long), while
     * contentPositionUs is copied unchanged.
     */
    public final MediaPeriodInfo withContentPositionUs(long j) {
        return j == this.requestedContentPositionUs ? this : new MediaPeriodInfo(this.id, this.startPositionUs, j, this.durationUs, this.contentPositionUs, this.isLastInPeriod, this.isLastInWindow, this.isFollowedByTransition, this.isFinal);
    }

    public final MediaPeriodInfo withStartPositionUs(long j) {
        return j == this.startPositionUs ? this : new MediaPeriodInfo(this.id, j, this.requestedContentPositionUs, this.durationUs, this.contentPositionUs, this.isLastInPeriod, this.isLastInWindow, this.isFollowedByTransition, this.isFinal);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            Class<?> cls2 = MediaPeriodInfo.class;
            if (cls2 == cls) {
                MediaPeriodInfo mediaPeriodInfo = (MediaPeriodInfo) obj;
                // The primitive fields are compared first and the ids last through Util.a, so
                // cheap mismatches end the check early.
                return this.startPositionUs == mediaPeriodInfo.startPositionUs && this.requestedContentPositionUs == mediaPeriodInfo.requestedContentPositionUs && this.durationUs == mediaPeriodInfo.durationUs && this.contentPositionUs == mediaPeriodInfo.contentPositionUs && this.isLastInPeriod == mediaPeriodInfo.isLastInPeriod && this.isLastInWindow == mediaPeriodInfo.isLastInWindow && this.isFollowedByTransition == mediaPeriodInfo.isFollowedByTransition && this.isFinal == mediaPeriodInfo.isFinal && Util.a(this.id, mediaPeriodInfo.id);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is cast to int and so contributes only its low 32 bits. Two objects that are
        // equal still hash alike, because equals compares the full values.
        return ((((((((((((((((this.id.hashCode() + 527) * 31) + ((int) this.startPositionUs)) * 31) + ((int) this.requestedContentPositionUs)) * 31) + ((int) this.durationUs)) * 31) + ((int) this.contentPositionUs)) * 31) + (this.isLastInPeriod ? 1 : 0)) * 31) + (this.isLastInWindow ? 1 : 0)) * 31) + (this.isFollowedByTransition ? 1 : 0)) * 31) + (this.isFinal ? 1 : 0);
    }
}
