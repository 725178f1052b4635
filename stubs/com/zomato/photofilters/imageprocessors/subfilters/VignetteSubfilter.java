// Stand-in for the photo filters library: darkens the bitmap towards its corners; alpha (0..255) is the darkness at the corners.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class VignetteSubfilter implements SubFilter {
    private final int alpha;

    /**
     * The context is ignored here; the photo filters library uses it to load the vignette image it
     * draws over the bitmap.
     */
    public VignetteSubfilter(Context context, int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        Bitmap bitmap = inputImage.isMutable() ? inputImage : inputImage.copy(Bitmap.Config.ARGB_8888, true);
        float cx = bitmap.getWidth() / 2f;
        float cy = bitmap.getHeight() / 2f;
        float radius = (float) Math.hypot(cx, cy);
        if (radius <= 0) {
            return bitmap;
        }
        Paint paint = new Paint();
        paint.setShader(new RadialGradient(cx, cy, radius, new int[]{Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(alpha, 0, 0, 0)},
                new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP));
        new Canvas(bitmap).drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);
        return bitmap;
    }
}
