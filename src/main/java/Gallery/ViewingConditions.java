/*
 * Holds precomputed colour-appearance parameters and builds one DEFAULT set when the class loads.
 * DEFAULT is derived from AnimationBase's white point, cone-response matrix and background
 * luminance. Those AnimationBase values must already be set when this class loads, because the
 * static block reads them once and keeps only the values it derives.
 */
package Gallery;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float adaptingLuminance;
    public final float achromaticResponse;
    public final float nbb;
    public final float ncb;
    public final float impactFactor;
    public final float nc;
    public final float[] rgbD;
    public final float fl;
    public final float flRoot;
    public final float backgroundInduction;

    // Default conditions derived from the shared white point and background luminance.
    static {
        float[] whitePoint = AnimationBase.whitePoint;
        float luminance = (float) (AnimationBase.backgroundLuminance() * 63.66197723675813d / 100.0d);
        float[][] matrix = AnimationBase.coneResponseMatrix;
        // Each white response is one row of the matrix applied to the white point.
        float rW = matrix[0][0] * whitePoint[0] + matrix[0][1] * whitePoint[1] + matrix[0][2] * whitePoint[2];
        float gW = matrix[1][0] * whitePoint[0] + matrix[1][1] * whitePoint[1] + matrix[1][2] * whitePoint[2];
        float bW = matrix[2][0] * whitePoint[0] + matrix[2][1] * whitePoint[1] + matrix[2][2] * whitePoint[2];
        // The test compares two constants, so surround is always 0.69f.
        float surround = (double) 1.0f >= 0.9d ? 0.69f : 0.655f;
        float degree = (1.0f - ((float) Math.exp((-luminance - 42.0f) / 92.0f)) * 0.2777778f) * 1.0f;
        // Clamps degree to [0, 1]. At 1, each rgbD entry is 100 divided by the white's response;
        // at 0, each entry is 1.
        if (degree > 1.0f) {
            degree = 1.0f;
        } else if (degree < 0.0f) {
            degree = 0.0f;
        }
        float[] rgbD = {100.0f / rW * degree + 1.0f - degree, 100.0f / gW * degree + 1.0f - degree, 100.0f / bW * degree + 1.0f - degree};
        float k = 1.0f / (5.0f * luminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        // k shrinks as luminance grows, so k4 nears 0 and the cube-root term dominates fl.
        float fl = 0.1f * k4F * k4F * ((float) Math.cbrt(luminance * 5.0d)) + k4 * luminance;
        float n = AnimationBase.backgroundLuminance() / whitePoint[1];
        float z = ((float) Math.sqrt(n)) + 1.48f;
        float nbb = 0.725f / ((float) Math.pow(n, 0.2d));
        float[] rgbAFactors = {(float) Math.pow(rgbD[0] * fl * rW / 100.0d, 0.42d), (float) Math.pow(rgbD[1] * fl * gW / 100.0d, 0.42d), (float) Math.pow(rgbD[2] * fl * bW / 100.0d, 0.42d)};
        // Each factor f becomes 400f/(f+27.13), which rises toward 400; for example f = 27.13
        // gives 200.
        float[] rgbA = {rgbAFactors[0] * 400.0f / (rgbAFactors[0] + 27.13f), rgbAFactors[1] * 400.0f / (rgbAFactors[1] + 27.13f), 400.0f * rgbAFactors[2] / (rgbAFactors[2] + 27.13f)};
        float aw = (rgbA[2] * 0.05f + (rgbA[0] * 2.0f + rgbA[1])) * nbb;
        // DEFAULT puts n into adaptingLuminance, surround into impactFactor, nbb into both nbb and
        // ncb, z into backgroundInduction, and fl to the power 0.25 into flRoot.
        DEFAULT = new ViewingConditions(n, aw, nbb, nbb, surround, 1.0f, rgbD, fl, (float) Math.pow(fl, 0.25d), z);
    }

    public ViewingConditions(float adaptingLuminance, float achromaticResponse, float nbb, float ncb, float impactFactor, float nc, float[] rgbD, float fl, float flRoot, float backgroundInduction) {
        this.adaptingLuminance = adaptingLuminance;
        this.achromaticResponse = achromaticResponse;
        this.nbb = nbb;
        this.ncb = ncb;
        this.impactFactor = impactFactor;
        this.nc = nc;
        // Stores the array as given, so later writes by the caller show through.
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.backgroundInduction = backgroundInduction;
    }
}
