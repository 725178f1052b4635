/*
 * Adapts the framework MediaDrm event callback to an ExoMediaDrm.OnEventListener and keeps the
 * FrameworkMediaDrm it belongs to.
 */
package Gallery;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {
    public final FrameworkMediaDrm mediaDrm;
    public final ExoMediaDrm.OnEventListener listener;

    public DrmEventForwarder(FrameworkMediaDrm frameworkMediaDrm, com.google.android.exoplayer2.drm.c eventListener) {
        this.mediaDrm = frameworkMediaDrm;
        this.listener = eventListener;
    }

    /**
     * Only the session id and event type reach the listener's a, so the extra code and data bytes
     * are dropped. mediaDrm.getClass() throws NullPointerException first if mediaDrm is null.
     */
    @Override
    public final void onEvent(MediaDrm mediaDrm2, byte[] bArr, int i, int i2, byte[] bArr2) {
        this.mediaDrm.getClass();
        this.listener.a(bArr, i);
    }
}
