/*
 * Abstract Lottie keyframe animation whose constructor hands its list of keyframes straight to the
 * base class.
 */
package Gallery;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public abstract class ListKeyframeAnimation extends BaseKeyframeAnimation {
    public ListKeyframeAnimation(List list) {
        super(list);
    }
}
