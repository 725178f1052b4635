/*
 * Shows a picture through an image matrix whose scale is fitScale() times currentScale, so
 * currentScale 1 means the whole picture just fits. Touches go to a pinch detector, a gesture
 * detector and a hand-rolled drag tracker, with state keeping a pinch from also panning. Each
 * change to the matrix ends in translateBy, which clamps the picture to the view's edges and
 * applies the matrix. fitImage reruns when the drawable or the view size changes, and that resets
 * the zoom.
 */
package com.brilevia.gallery.widget;

import Gallery.TouchMode;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The photo editor's picture: fitted to the view at currentScale 1, pinch to zoom, drag and fling
 * to pan, double tap to animate between minScale and maxScale, and a tap or long press clicks.
 */
public class ClubTouchImageView1 extends AppCompatImageView {

    /** The gesture state a new view starts in: {@link TouchMode#NONE}. */
    public static final int DEFAULT_STATE = 0;

    /**
     * Ordinal 0 of TouchMode; DEFAULT_STATE must stay a valid index into TouchMode.values().
     */
    public TouchMode state = TouchMode.values()[DEFAULT_STATE];
    public float currentScale = 1f;
    public float minScale = 1f;
    public float maxScale = 3f;
    /**
     * Kept so a new fling or a new touch-down can cancel the one still running.
     */
    public FlingAnimation fling;
    public final Matrix matrix = new Matrix();
    /**
     * Scratch matrix that updateImageMatrix fills with the inverse of matrix.
     */
    public final Matrix inverse = new Matrix();
    public final float[] values = new float[9];
    /**
     * The last touch point of a drag; each move pans by the distance from it.
     */
    public final PointF last = new PointF();

    public ClubTouchImageView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // While state is ZOOM, the touch listener's drag switch is skipped, so the pinch
                // does not also pan.
                state = TouchMode.ZOOM;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                state = TouchMode.NONE;
            }
        });
        GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The gesture detector runs before the drag switch, so on the second tap's down
                // state is still the NONE that the first tap's up set.
                if (state != TouchMode.NONE) {
                    return false;
                }
                // Exact comparison: from any partial zoom a double tap goes back to minScale, and
                // only from minScale does it go to maxScale.
                float target = currentScale == minScale ? maxScale : minScale;
                postOnAnimation(new DoubleTapAnimation(ClubTouchImageView1.this, target, e.getX(), e.getY(), false));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (fling != null) {
                    fling.cancel();
                }
                postOnAnimation(fling = new FlingAnimation(ClubTouchImageView1.this, (int) velocityX, (int) velocityY));
                return true;
            }
        });
        // The scale detector runs first so onScaleBegin can set ZOOM before this event reaches the
        // drag switch.
        setOnTouchListener((view, event) -> {
            scaleDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            if (state == TouchMode.NONE || state == TouchMode.DRAG || state == TouchMode.FLING) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        if (fling != null) {
                            fling.cancel();
                        }
                        last.set(event.getX(), event.getY());
                        // Dragging starts only on a down, so after a pinch ends the picture does
                        // not pan until the next touch.
                        state = TouchMode.DRAG;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (state == TouchMode.DRAG) {
                            // Pans by the change since the last event, e.g. from (100, 200) to
                            // (130, 190) it pans by (30, -10).
                            translateBy(event.getX() - last.x, event.getY() - last.y);
                            last.set(event.getX(), event.getY());
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                    case MotionEvent.ACTION_CANCEL:
                        state = TouchMode.NONE;
                        break;
                    default:
                        break;
                }
            }
            return true;
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The ImageView constructor may set a drawable before this class's fields exist.
        if (matrix != null) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // fitScale depends on the view's size, so a resize refits the picture and drops any zoom.
        fitImage();
    }

    /**
     * The scale at which the whole picture just fits the view, or 0 with no picture or size.
     */
    public float fitScale() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return 0;
        }
        return Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
    }

    public void fitImage() {
        currentScale = minScale;
        Drawable d = getDrawable();
        // A positive fitScale also means d is non-null with a positive size; the picture's centre
        // goes to the view's centre.
        if (fitScale() > 0) {
            placeImagePoint(d.getIntrinsicWidth() / 2f, d.getIntrinsicHeight() / 2f, getWidth() / 2f, getHeight() / 2f);
        }
    }

    public void setZoom(float scale) {
        currentScale = Math.max(minScale, Math.min(maxScale, scale));
        updateImageMatrix();
    }

    /**
     * Rebuilds the matrix for currentScale, keeping the part of the picture at the view's centre
     * there.
     */
    public void updateImageMatrix() {
        // Fails with no picture, no size or a matrix that cannot be inverted, as at zero scale.
        if (fitScale() == 0 || !matrix.invert(inverse)) {
            return;
        }
        float[] p = {getWidth() / 2f, getHeight() / 2f};
        // Maps the view's centre back to picture coordinates, so the rebuilt matrix keeps that
        // point there.
        inverse.mapPoints(p);
        placeImagePoint(p[0], p[1], getWidth() / 2f, getHeight() / 2f);
    }

    /**
     * Shows the picture at currentScale with its point (imageX, imageY) at (viewX, viewY), as near
     * as the edges allow.
     */
    public void placeImagePoint(float imageX, float imageY, float viewX, float viewY) {
        // E.g. a 2000x1000 picture in a 1080x1920 view gives fitScale 0.54; at currentScale 2, s
        // is 1.08.
        float s = fitScale() * currentScale;
        if (s == 0) {
            return;
        }
        matrix.setScale(s, s);
        matrix.postTranslate(viewX - imageX * s, viewY - imageY * s);
        // A zero pan only runs the edge clamp and applies the matrix.
        translateBy(0, 0);
    }

    /**
     * Scales about (x, y), keeping currentScale between minScale and maxScale.
     */
    public void zoomBy(float factor, float x, float y) {
        float target = Math.max(minScale, Math.min(maxScale, currentScale * factor));
        // The factor is recomputed from the clamped target: at 2.8 a pinch of 1.2 would reach
        // 3.36, so it is cut to 3 and the factor to about 1.071.
        factor = target / currentScale;
        currentScale = target;
        matrix.postScale(factor, factor, x, y);
        translateBy(0, 0);
    }

    /**
     * Pans by (dx, dy), then keeps the picture against the view's edges where it is larger than
     * the view and centred where it is smaller, and shows it.
     */
    public void translateBy(float dx, float dy) {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        matrix.postTranslate(dx, dy);
        // Read after the pan, so the clamp sees the panned position.
        matrix.getValues(values);
        float width = d.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        float height = d.getIntrinsicHeight() * values[Matrix.MSCALE_Y];
        matrix.postTranslate(edgeShift(values[Matrix.MTRANS_X], width, getWidth()), edgeShift(values[Matrix.MTRANS_Y], height, getHeight()));
        setImageMatrix(matrix);
    }

    private static float edgeShift(float offset, float size, float viewSize) {
        if (size <= viewSize) {
            // Smaller than the view: centred, e.g. size 500 at offset 100 in a 1000 view shifts by
            // 150, to offset 250.
            return (viewSize - size) / 2 - offset;
        }
        if (offset > 0) {
            // Larger and a gap on the left: pinned to the left edge.
            return -offset;
        }
        // A gap on the right: e.g. offset -1500, size 2000, view 1000 shifts by 500 so the right
        // edge meets the view's.
        return offset + size < viewSize ? viewSize - offset - size : 0;
    }
}
