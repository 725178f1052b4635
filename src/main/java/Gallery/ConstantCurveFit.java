/*
 * Curve fit that returns the same stored values at every parameter t. No method reads t.
 */
package Gallery;

import androidx.constraintlayout.core.motion.utils.CurveFit;

public final class ConstantCurveFit extends CurveFit {
    public double[] values;

    @Override
    public final double b(double t) {
        // Returns only the first component, so an empty values array throws here.
        return this.values[0];
    }

    @Override
    public final void c(double t, double[] out) {
        double[] values = this.values;
        // out must hold at least values.length entries, or arraycopy throws.
        System.arraycopy(values, 0, out, 0, values.length);
    }

    @Override
    public final void d(double t, float[] out) {
        int i = 0;
        while (true) {
            double[] values = this.values;
            if (i < values.length) {
                out[i] = (float) values[i];
                i++;
            } else {
                return;
            }
        }
    }

    // A constant curve has zero slope everywhere
    @Override
    public final void e(double t, double[] out) {
        for (int i = 0; i < this.values.length; i++) {
            out[i] = 0.0d;
        }
    }
}
