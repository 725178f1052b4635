/*
 * Runnable that stores a target, a long value and a kind code, and on run passes the value to one
 * call chosen by kind. Kind 0 goes to com.applovin.impl.q1.a_2.d, kind 1 to the b field of an
 * AudioRendererEventListener.EventDispatcher, and every other kind to MRAIDPresenter.b.
 */
package Gallery;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.Util;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

public final class DeferredCallRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final long value;

    public DeferredCallRunnable(final Object target, final long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public void run() {
        final int kind = this.kind;
        final Object target = this.target;
        final long value = this.value;
        switch (kind) {
            case 0: {
                com.applovin.impl.q1.a_2.d((com.applovin.impl.q1.a_2)target, value);
                return;
            }
            case 1: {
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher)target;
                // getClass() throws NullPointerException for a null target before field b is read.
                dispatcher.getClass();
                int utilValue = Util.a;
                dispatcher.b.G(value);
                return;
            }
            default: {
                MRAIDPresenter.b((MRAIDPresenter)target, value);
                return;
            }
        }
    }
}
