/*
 * Abstract Lottie value callback that declares getValue final, so subclasses cannot replace how a
 * value is produced for each frame.
 */
package Gallery;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public abstract class FrameInfoValueCallback extends LottieValueCallback {
    @Override // com.airbnb.lottie.value.LottieValueCallback
    public final Object getValue(LottieFrameInfo lottieFrameInfo) {
        float f = lottieFrameInfo.g;
        throw null;
    }
}
