/*
 * Carries one media-load notification, made of an event time plus MediaLoadData, to each
 * AnalyticsListener in an ExoPlayer ListenerSet. Variant 0 delivers it through I, and any other
 * variant through J.
 */
package Gallery;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaLoadEvent implements ListenerSet.Event {
    public final int variant;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData mediaLoadData;

    public MediaLoadEvent(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int variant) {
        this.variant = variant;
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int variant = this.variant;
        MediaLoadData mediaLoadData = this.mediaLoadData;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        // The ListenerSet hands listeners over as Object, so a listener that is not an
        // AnalyticsListener makes this cast throw ClassCastException.
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        switch (variant) {
            case 0:
                analyticsListener.I(eventTime, mediaLoadData);
                return;
            default:
                analyticsListener.J(eventTime, mediaLoadData);
                return;
        }
    }
}
