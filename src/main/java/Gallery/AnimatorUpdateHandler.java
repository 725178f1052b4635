/*
 * Forwards ValueAnimator frames to one of several drawing targets, with type choosing how the
 * shared callback object is cast and redrawn. Type 0 drives a LottieDrawable, types 1 and 3 hand
 * the animator to static helpers, and type 2 updates a DefaultTimeBar. The constructor's int must
 * match the callback's real class, or the cast throws ClassCastException on the first frame.
 */
package Gallery;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.AsyncUpdates;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.CompositionLayer;
import com.airbnb.lottie.network.NetworkFetcher;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.motion.MaterialMainContainerBackHelper;
import com.google.android.material.navigation.DrawerLayoutUtils;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Drawable.Callback callback;

    public AnimatorUpdateHandler(Drawable.Callback callback, int i) {
        this.type = i;
        this.callback = callback;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Any type above 3, or below 0, falls to the default branch and must therefore come with a
        // DrawerLayout callback.
        switch (this.type) {
            case 0:
                LottieDrawable lottieDrawable = (LottieDrawable) this.callback;
                boolean flag = LottieDrawable.V;
                AsyncUpdates asyncUpdates = lottieDrawable.O;
                // A drawable with no async-update setting is handled as AUTOMATIC, which takes the
                // layer-update path below, the same as DISABLED.
                if (asyncUpdates == null) {
                    NetworkFetcher networkFetcher = com.airbnb.lottie.L.a;
                    asyncUpdates = AsyncUpdates.AUTOMATIC;
                }
                // When async updates are ENABLED, the drawable only invalidates itself. Otherwise
                // the composition layer gets the value from c.d() directly, and nothing happens if
                // the layer t is not yet set.
                if (asyncUpdates == AsyncUpdates.ENABLED) {
                    lottieDrawable.invalidateSelf();
                    return;
                } else {
                    CompositionLayer compositionLayer = lottieDrawable.t;
                    if (compositionLayer != null) {
                        compositionLayer.s(lottieDrawable.c.d());
                        return;
                    }
                    return;
                }
            case 1:
                com.applovin.exoplayer2.ui.b.a((com.applovin.exoplayer2.ui.b) this.callback, valueAnimator);
                return;
            case 2:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.callback;
                int i = DefaultTimeBar.P;
                defaultTimeBar.getClass();
                // The animator's current value must be a Float. It is stored in G before region b
                // is invalidated, so the redraw sees the new value.
                defaultTimeBar.G = (Float) valueAnimator.getAnimatedValue();
                defaultTimeBar.invalidate(defaultTimeBar.b);
                return;
            case 3:
                MaterialMainContainerBackHelper.a((ClippableRoundedCornerLayout) this.callback, valueAnimator);
                return;
            default:
                DrawerLayoutUtils.a((DrawerLayout) this.callback, valueAnimator);
                return;
        }
    }
}
