/*
 * Holds either a view Animation or an Animator. Each constructor sets exactly one of the two final
 * fields and leaves the other null, so callers test which one is non-null.
 */
package Gallery;

import android.animation.Animator;
import android.view.animation.Animation;

public final class AnimationOrAnimator {
    public final Animation animation;
    public final Animator animator;

    public AnimationOrAnimator(Animation animation) {
        this.animation = animation;
        this.animator = null;
    }

    public AnimationOrAnimator(Animator animator) {
        this.animation = null;
        this.animator = animator;
    }
}
