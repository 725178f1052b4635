// Stand-in for the photo filters library: maps the channels through tone curves (an rgb curve, then one per channel; null leaves it).
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.PixelSubFilter;

public class ToneCurveSubFilter extends PixelSubFilter {
    private final int[] rgbCurve;
    private final int[][] channelCurves;

    public ToneCurveSubFilter(Point[] rgbKnots, Point[] redKnots, Point[] greenKnots, Point[] blueKnots) {
        rgbCurve = table(rgbKnots);
        channelCurves = new int[][]{table(redKnots), table(greenKnots), table(blueKnots)};
    }

    @Override
    protected void map(int[] rgb) {
        for (int c = 0; c < 3; c++) {
            int value = clamp(rgb[c]);
            if (rgbCurve != null) {
                value = rgbCurve[value];
            }
            if (channelCurves[c] != null) {
                value = channelCurves[c][value];
            }
            rgb[c] = value;
        }
    }

    /** The curve through the knots (sorted by x) as a 256-entry table, by piecewise cubic Hermite interpolation. */
    private static int[] table(Point[] knots) {
        if (knots == null || knots.length < 2) {
            return null;
        }
        int n = knots.length;
        float[] slopes = new float[n];
        for (int i = 0; i < n; i++) {
            Point prev = knots[Math.max(i - 1, 0)];
            Point next = knots[Math.min(i + 1, n - 1)];
            slopes[i] = next.x == prev.x ? 0 : (next.y - prev.y) / (next.x - prev.x);
        }
        int[] table = new int[256];
        int k = 0;
        for (int x = 0; x < 256; x++) {
            while (k < n - 2 && x > knots[k + 1].x) {
                k++;
            }
            Point a = knots[k];
            Point b = knots[k + 1];
            float y;
            if (x <= a.x) {
                y = k == 0 ? a.y : b.y;
            } else if (x >= b.x) {
                y = b.y;
            } else {
                float h = b.x - a.x;
                float t = (x - a.x) / h;
                float t2 = t * t;
                float t3 = t2 * t;
                // Between knots this stub draws a cubic Hermite curve, unlike the photo filters
                // library, which builds its curve with a Bezier spline, so in-between values can
                // differ.
                y = (2 * t3 - 3 * t2 + 1) * a.y + (t3 - 2 * t2 + t) * h * slopes[k]
                        + (-2 * t3 + 3 * t2) * b.y + (t3 - t2) * h * slopes[k + 1];
            }
            table[x] = clamp(Math.round(y));
        }
        return table;
    }
}
