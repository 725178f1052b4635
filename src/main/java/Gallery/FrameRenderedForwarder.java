/*
 * Adapts the platform MediaCodec frame-rendered callback to a MediaCodecAdapter listener. Only the
 * first timestamp, j, is passed on and the second is dropped. The type decides which adapter class
 * the stored adapter is cast to, so a mismatched pair fails with ClassCastException on the first
 * rendered frame.
 */
package Gallery;

import android.media.MediaCodec;

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.SynchronousMediaCodecAdapter;

public final class FrameRenderedForwarder implements MediaCodec.OnFrameRenderedListener {
    public final int type;
    public final MediaCodecAdapter adapter;
    public final MediaCodecAdapter.OnFrameRenderedListener listener;

    public FrameRenderedForwarder(MediaCodecAdapter mediaCodecAdapter, MediaCodecAdapter.OnFrameRenderedListener onFrameRenderedListener, int i) {
        this.type = i;
        this.adapter = mediaCodecAdapter;
        this.listener = onFrameRenderedListener;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long j, long j2) {
        int i = this.type;
        MediaCodecAdapter.OnFrameRenderedListener onFrameRenderedListener = this.listener;
        MediaCodecAdapter mediaCodecAdapter = this.adapter;
        switch (i) {
            case 0:
                ((com.google.android.exoplayer2.mediacodec.a_2) mediaCodecAdapter).getClass();
                onFrameRenderedListener.a(j);
                return;
            default:
                ((SynchronousMediaCodecAdapter) mediaCodecAdapter).getClass();
                onFrameRenderedListener.a(j);
                return;
        }
    }
}
