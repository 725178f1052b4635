/*
 * Runs as a frame callback that ClubTouchImageView1 posts on a double tap. Each run reads the
 * elapsed time, eases it, sets the view's currentScale and calls placeImagePoint so the picture
 * point found at construction sits at the eased position. The view's state stays ANIMATE_ZOOM from
 * construction until the last frame sets NONE, and the view's double-tap handler returns early
 * unless the state is NONE, so no second zoom starts while one is running.
 */
package com.brilevia.gallery.widget;

import Gallery.TouchMode;

import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Zooms the view to targetScale over DURATION ms, one step a frame. The picture's point under
 * (focusX, focusY) stays there, or with centerOnFocus moves to the view's centre.
 */
public final class DoubleTapAnimation implements Runnable {
    public static final long DURATION = 400;

    public final ClubTouchImageView1 view;
    public final float startScale;
    public final float targetScale;
    public final float focusX;
    public final float focusY;
    public final float[] imagePoint;
    public final boolean centerOnFocus;
    public final long startTime = SystemClock.uptimeMillis();
    public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    public DoubleTapAnimation(ClubTouchImageView1 view, float targetScale, float focusX, float focusY, boolean centerOnFocus) {
        this.view = view;
        this.startScale = view.currentScale;
        this.targetScale = targetScale;
        this.focusX = focusX;
        this.focusY = focusY;
        this.centerOnFocus = centerOnFocus;
        this.imagePoint = new float[]{focusX, focusY};
        // The focus is mapped from view to picture coordinates once, using the matrix as it was at
        // the start. If the matrix can't be inverted, imagePoint keeps the view coordinates.
        if (view.matrix.invert(view.inverse)) {
            view.inverse.mapPoints(imagePoint);
        }
        view.state = TouchMode.ANIMATE_ZOOM;
    }

    @Override
    public void run() {
        // The fraction of DURATION that has passed, capped at 1. For example, after 200 ms t is
        // 0.5; the symmetric accelerate-decelerate curve maps that to 0.5, so a zoom from 1 to 3
        // is at scale 2.
        float t = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) DURATION);
        float f = interpolator.getInterpolation(t);
        view.currentScale = startScale + (targetScale - startScale) * f;
        float x = centerOnFocus ? focusX + (view.getWidth() / 2f - focusX) * f : focusX;
        float y = centerOnFocus ? focusY + (view.getHeight() / 2f - focusY) * f : focusY;
        view.placeImagePoint(imagePoint[0], imagePoint[1], x, y);
        // Reposts until t reaches 1, so the last frame lands exactly on targetScale.
        if (t < 1f) {
            view.postOnAnimation(this);
        } else {
            view.state = TouchMode.NONE;
        }
    }
}
