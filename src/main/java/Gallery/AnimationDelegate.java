/*
 * Forwards start and stop calls to a wrapped Animatable, choosing the path by kind. Kind 0 calls
 * the Animatable directly, and every other kind first casts it to AnimatedVectorDrawableCompat.
 */
package Gallery;

import android.graphics.drawable.Animatable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class AnimationDelegate extends AnimationBase {
    /**
     * Any value other than 0 requires the animatable to be an AnimatedVectorDrawableCompat;
     * otherwise start2 and stop2 throw ClassCastException.
     */
    public final int kind;
    public final Animatable animatable;

    public AnimationDelegate(Animatable animatable, int i) {
        kind = i;
        this.animatable = animatable;
    }

    @Override
    public final void start2() {
        int i = kind;
        Animatable animatable = this.animatable;
        switch (i) {
            case 0:
                animatable.start();
                return;
            default:
                ((AnimatedVectorDrawableCompat) animatable).start();
                return;
        }
    }

    @Override
    public final void stop2() {
        int i = kind;
        Animatable animatable = this.animatable;
        switch (i) {
            case 0:
                animatable.stop();
                return;
            default:
                ((AnimatedVectorDrawableCompat) animatable).stop();
                return;
        }
    }
}
