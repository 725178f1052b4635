/*
 * ListenerSet event that delivers one stored EventTime to an AnalyticsListener, with the callback
 * chosen by the type fixed at construction. Types 2, 4 and 5 call w, t and E. Any type outside 0
 * to 5, negatives included, calls f.
 */
package Gallery;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventInvoker(int type, AnalyticsListener.EventTime eventTime) {
        this.type = type;
        this.eventTime = eventTime;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int type = this.type;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (type) {
            // Types 0, 1 and 3 invoke no listener callback at all; the getClass call only makes a
            // null listener throw NullPointerException.
            case 0:
                analyticsListener.getClass();
                return;
            case 1:
                analyticsListener.getClass();
                return;
            case 2:
                analyticsListener.w(eventTime);
                return;
            case 3:
                analyticsListener.getClass();
                return;
            case 4:
                analyticsListener.t(eventTime);
                return;
            case 5:
                analyticsListener.E(eventTime);
                return;
            default:
                analyticsListener.f(eventTime);
                return;
        }
    }
}
