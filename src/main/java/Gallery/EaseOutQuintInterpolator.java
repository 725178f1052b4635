package Gallery;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
    public final int variant;

    public EaseOutQuintInterpolator(int variant) {
        this.variant = variant;
    }

    /**
     * Computes (input - 1)^5 + 1, so 0 maps to 0, 0.5 to 0.96875 and 1 to 1. Both variants use the
     * same formula.
     */
    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        if (this.variant == 0) {
            float shifted = input - 1.0f;
            return (shifted * shifted * shifted * shifted * shifted) + 1.0f;
        }
        float shifted = input - 1.0f;
        return (shifted * shifted * shifted * shifted * shifted) + 1.0f;
    }
}
