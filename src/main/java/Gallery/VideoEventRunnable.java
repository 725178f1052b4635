/*
 * Passes one DecoderCounters object to the VideoRendererEventListener b of an ExoPlayer
 * EventDispatcher, choosing the call by eventType: J for 0, P for any other value.
 */
package Gallery;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoEventRunnable implements Runnable {
    @Override
    public final void run() {
        switch (eventType)
        {
            default:
                VideoRendererEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
                int i = Util.a;
                eventDispatcher.b.P(this.decoderCounters);
                return;
            case 0:
                VideoRendererEventListener.EventDispatcher eventDispatcher2 = this.eventDispatcher;
                DecoderCounters decoderCounters = this.decoderCounters;
                // The empty block acquires and releases the counters' lock, so it waits for any
                // thread holding that lock and sees writes made under it before J reads the
                // counters.
                synchronized (decoderCounters)
                {
                }
                VideoRendererEventListener videoRendererEventListener = eventDispatcher2.b;
                int i2 = Util.a;
                videoRendererEventListener.J(decoderCounters);
                break;
        }
    }

    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int eventType) {
        this.eventType = eventType;
        this.eventDispatcher = eventDispatcher;
        this.decoderCounters = decoderCounters;
    }


    /**
     * 0 selects the J call; every other value selects P.
     */
    public final int eventType;


    public final VideoRendererEventListener.EventDispatcher eventDispatcher;


    public final DecoderCounters decoderCounters;
}
