package com.brilevia.gallery.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The viewer's photo: fitted to the view, pinch or double tap to zoom, drag to pan while zoomed,
 * a tap clicks, and a downward fling at fit size goes to the swipe-down listener.
 */
public class ClubTouchImageView extends AppCompatImageView {

    public interface OnSwipeDownListener {
        void onSwipeDown();
    }

    public static final float DOUBLE_TAP_SCALE = 2.5f;

    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    public final Matrix zoomMatrix = new Matrix();
    public final float[] values = new float[9];
    public float currentScale = 1f;
    public float minScale = 1f;
    public float maxScale = 4f;
    public OnSwipeDownListener onSwipeDownListener;

    public ClubTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomBy((currentScale > minScale ? minScale : DOUBLE_TAP_SCALE) / currentScale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (currentScale <= minScale) {
                    return false;
                }
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyZoom();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (currentScale <= minScale && velocityY > Math.abs(velocityX) && onSwipeDownListener != null) {
                    onSwipeDownListener.onSwipeDown();
                    return true;
                }
                return false;
            }
        });
        // Both detectors see every touch, and the view consumes it.
        setOnTouchListener((view, event) -> {
            scaleDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            return true;
        });
    }

    public void setOnSwipeDownListener(OnSwipeDownListener listener) {
        this.onSwipeDownListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The ImageView constructor may set a drawable before this class's fields exist.
        if (zoomMatrix != null) {
            resetZoom();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    /**
     * Back to the whole picture, fitted and centred.
     */
    public void resetZoom() {
        currentScale = minScale;
        Drawable d = getDrawable();
        int w = getWidth();
        int h = getHeight();
        zoomMatrix.reset();
        if (d != null && w > 0 && h > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float fit = Math.min((float) w / d.getIntrinsicWidth(), (float) h / d.getIntrinsicHeight());
            zoomMatrix.setScale(fit, fit);
            zoomMatrix.postTranslate((w - d.getIntrinsicWidth() * fit) / 2, (h - d.getIntrinsicHeight() * fit) / 2);
        }
        setImageMatrix(zoomMatrix);
    }

    /**
     * Scales about (x, y), keeping currentScale between minScale and maxScale.
     */
    public void zoomBy(float factor, float x, float y) {
        float target = Math.max(minScale, Math.min(maxScale, currentScale * factor));
        factor = target / currentScale;
        currentScale = target;
        zoomMatrix.postScale(factor, factor, x, y);
        applyZoom();
    }

    /**
     * Keeps the picture against the view's edges where it is larger than the view, centred where
     * it is smaller, and shows it.
     */
    private void applyZoom() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        zoomMatrix.getValues(values);
        float width = d.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        float height = d.getIntrinsicHeight() * values[Matrix.MSCALE_Y];
        float dx = edgeShift(values[Matrix.MTRANS_X], width, getWidth());
        float dy = edgeShift(values[Matrix.MTRANS_Y], height, getHeight());
        zoomMatrix.postTranslate(dx, dy);
        setImageMatrix(zoomMatrix);
    }

    private static float edgeShift(float offset, float size, float viewSize) {
        if (size <= viewSize) {
            return (viewSize - size) / 2 - offset;
        }
        if (offset > 0) {
            return -offset;
        }
        return offset + size < viewSize ? viewSize - offset - size : 0;
    }

    /**
     * True while zoomed and the picture reaches past the view on that side, so a pager leaves the
     * drag to the picture.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        Drawable d = getDrawable();
        if (d == null || currentScale <= minScale) {
            return false;
        }
        zoomMatrix.getValues(values);
        float left = values[Matrix.MTRANS_X];
        float right = left + d.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        return direction < 0 ? left < -1 : right > getWidth() + 1;
    }
}
