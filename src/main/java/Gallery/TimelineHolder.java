/*
 * Pairs a uid with an ExoPlayer Timeline for the TimelineProvider interface; timeline is not
 * final, so getTimeline returns whatever value was last assigned.
 */
package Gallery;

import com.google.android.exoplayer2.Timeline;

public final class TimelineHolder implements TimelineProvider {
    public final Object uid;
    public Timeline timeline;

    public TimelineHolder(com.google.android.exoplayer2.source.e sourceTimeline, Object obj) {
        this.uid = obj;
        this.timeline = sourceTimeline;
    }

    @Override
    public final Timeline getTimeline() {
        return this.timeline;
    }

    @Override
    public final Object getUid() {
        return this.uid;
    }
}
