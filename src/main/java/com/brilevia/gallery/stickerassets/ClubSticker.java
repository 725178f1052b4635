/*
 * Base of every sticker: subclasses supply the size and the drawing, while this class owns the
 * transform matrix and scratch arrays for mapping points through it. fillCorners and mapCenter
 * work from the sticker's own size before any transform. mapCenter then maps its point through the
 * matrix into view coordinates.
 */
package com.brilevia.gallery.stickerassets;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public abstract class ClubSticker {

    public final Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public final float[] boundsPoints = new float[8];
    public final float[] centerPoint = new float[2];
    public final float[] mappedPoints = new float[8];
    public final RectF boundsRect = new RectF();
    public final float[] cornerPoints = new float[8];

    public abstract void draw(Canvas canvas);

    public abstract int getHeight();

    public abstract int getWidth();

    /**
     * Writes four corners as x,y pairs into an array of at least 8 values, in the order
     * bottom-right, bottom-left, top-right, top-left. For example, a 200x100 sticker gives
     * 200,100, 0,100, 200,0, 0,0.
     */
    public final void fillCorners(float[] points) {
        points[0] = getWidth();
        points[1] = getHeight();
        points[2] = 0.0f;
        points[3] = getHeight();
        points[4] = getWidth();
        points[5] = 0.0f;
        points[6] = 0.0f;
        points[7] = 0.0f;
    }

    /**
     * src and dst each need at least 2 slots. pointF ends up holding the mapped center; for
     * example, a 200x100 sticker translated by (10,20) yields (110,70).
     */
    public final void mapCenter(PointF pointF, float[] dst, float[] src) {
        pointF.set((1.0f * ((float) getWidth())) / 2.0f, (1.0f * ((float) getHeight())) / 2.0f);
        float centerX = pointF.x;
        src[0] = centerX;
        float centerY = pointF.y;
        src[1] = centerY;
        this.matrix.mapPoints(dst, src);
        pointF.set(dst[0], dst[1]);
    }

    /**
     * Copies the values, so later changes to newMatrix do not affect the sticker.
     */
    public final void setMatrix(Matrix newMatrix) {
        this.matrix.set(newMatrix);
    }

}
