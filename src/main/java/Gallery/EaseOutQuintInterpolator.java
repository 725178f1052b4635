package Gallery;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
    public final int variant;

    public EaseOutQuintInterpolator(int variant) {
        this.variant = variant;
    }

    /**
     * Computes (f - 1)^5 + 1, so 0 maps to 0, 0.5 to 0.96875 and 1 to 1. Both variants use the
     * same formula.
     */
    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        if (this.variant == 0) {
            float f2 = f - 1.0f;
            return (f2 * f2 * f2 * f2 * f2) + 1.0f;
        }
        float f3 = f - 1.0f;
        return (f3 * f3 * f3 * f3 * f3) + 1.0f;
    }
}
