/*
 * Plays an AnimationDrawable by animating its currentIndex property with an ObjectAnimator. It
 * runs from the first frame to the last, or from last to first when reversed, over the sum of the
 * frame durations. A FrameTimings interpolator built from the per-frame durations sets the pace.
 * start, reverse and cancel all go to that one animator.
 */
package Gallery;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

public final class FrameAnimationController extends AnimationBase {
    public final boolean autoReverse;
    public final ObjectAnimator animator;

    public FrameAnimationController(AnimationDrawable animationDrawable, boolean reversed, boolean autoReverse) {
        int numberOfFrames = animationDrawable.getNumberOfFrames();
        int fromFrame = reversed ? numberOfFrames - 1 : 0;
        int toFrame = reversed ? 0 : numberOfFrames - 1;
        FrameTimings frameTimings = new FrameTimings();
        frameTimings.frameCount = animationDrawable.getNumberOfFrames();
        int[] durations = frameTimings.durations;
        int frameCount = animationDrawable.getNumberOfFrames();
        // The durations array is allocated when it is absent or shorter than the frame count.
        if (durations == null || durations.length < frameCount) {
            frameTimings.durations = new int[frameCount];
        }
        int[] frameDurations = frameTimings.durations;
        int count = animationDrawable.getNumberOfFrames();
        int totalDuration = 0;
        for (int frame = 0; frame < count; frame++) {
            // Durations are stored in playback order: three frames of 100, 200 and 300 ms,
            // reversed, give [300, 200, 100] and a total of 600.
            frameDurations[frame] = animationDrawable.getDuration(reversed ? (count - frame) - 1 : frame);
            totalDuration += frameDurations[frame];
        }
        frameTimings.totalDuration = totalDuration;
        ObjectAnimator ofInt = ObjectAnimator.ofInt(animationDrawable, "currentIndex", fromFrame, toFrame);
        // With auto-cancel, starting this animator cancels any running ObjectAnimator on the same
        // drawable and property.
        ofInt.setAutoCancel(true);
        ofInt.setDuration(frameTimings.totalDuration);
        ofInt.setInterpolator(frameTimings);
        this.autoReverse = autoReverse;
        this.animator = ofInt;
    }

    @Override // Gallery.AnimationBase
    public final boolean isReversed() {
        // Returns the autoReverse flag passed in, not the reversed argument.
        return this.autoReverse;
    }

    @Override // Gallery.AnimationBase
    public final void reverse() {
        this.animator.reverse();
    }

    @Override // Gallery.AnimationBase
    public final void start() {
        this.animator.start();
    }

    @Override // Gallery.AnimationBase
    public final void cancel() {
        this.animator.cancel();
    }
}
