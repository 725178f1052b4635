/*
 * A Runnable that delivers a load-error event later, carrying a listener, load info, media load
 * data, the IOException and a canceled flag captured at construction. Action 0 passes them all to
 * the static method b on com.applovin.impl.be.a_2. Any other action calls ExoPlayer's
 * MediaSourceEventListener.onLoadError. Each object is cast to the type its branch expects, so a
 * mismatch with the action throws ClassCastException.
 */
package Gallery;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

public final class EventDispatchRunnable implements Runnable {
    public final int action;
    public final Object source;
    public final Object listener;
    public final Object info;
    public final Object data;
    public final IOException error;
    public final boolean wasCanceled;

    public EventDispatchRunnable(Object source, Object listener, Object info, Object data, IOException error, boolean wasCanceled, int action) {
        this.action = action;
        this.source = source;
        this.listener = listener;
        this.info = info;
        this.data = data;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object data = this.data;
        Object info = this.info;
        Object listener = this.listener;
        Object source = this.source;
        switch (action) {
            case 0:
                com.applovin.impl.be.a_2.b((com.applovin.impl.be.a_2)source, (com.applovin.impl.be)listener, (com.applovin.impl.mc)info, (com.applovin.impl.td)data, this.error, this.wasCanceled);
                break;
            default:
                MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher)source;
                MediaSourceEventListener eventListener = (MediaSourceEventListener)listener;
                LoadEventInfo loadEventInfo = (LoadEventInfo)info;
                MediaLoadData mediaLoadData = (MediaLoadData)data;
                // The window index and media period id are read from the dispatcher when run
                // executes, not when the runnable was built.
                eventListener.onLoadError(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData, this.error, this.wasCanceled);
        }

    }
}
