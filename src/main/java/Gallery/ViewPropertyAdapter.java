/*
 * A single Property class whose mode picks what it animates and on which target. Modes 0 and 1
 * move the top-left or bottom-right corner of a RoundingState. Modes 2 to 4 move a View's
 * bottom-right corner, its top-left corner or its whole frame from a PointF. Mode 5 sets an
 * ImageView animation matrix, and modes 6 and 7 feed a PointArrayHolder its values or its
 * translation. Mode 8 is transition alpha, and any higher mode is the clip bounds. Only mode 8 and
 * above return anything from get.
 */
package Gallery;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;
import android.widget.ImageView;

public final class ViewPropertyAdapter extends Property {
    /**
     * Fixed at construction. set casts the target and value to the types its mode expects, so a
     * mismatch throws ClassCastException.
     */
    public final int mode;

    public ViewPropertyAdapter(String name, int i, Class type) {
        super(type, name);
        mode = i;
    }

    /**
     * Each corner setter counts its own calls, and bounds are pushed only when the two counts
     * match. For example, top-left alone leaves counts 1 and 0, so nothing is applied. A following
     * bottom-right makes them 1 and 1, which applies the bounds and resets both counts to 0.
     */
    public final void applyRectPoint(RoundingState roundingProxy, PointF point) {
        switch (mode) {
            case 0: {
                roundingProxy.left = Math.round(point.x);
                int top = roundingProxy.top = Math.round(point.y);
                // Apply the bounds once both corners have been updated.
                if (++roundingProxy.topLeftCalls == roundingProxy.bottomRightCalls) {
                    ViewUtils2.setLeftTopRightBottom(roundingProxy.view, roundingProxy.left, top, roundingProxy.right, roundingProxy.bottom);
                    roundingProxy.topLeftCalls = 0;
                    roundingProxy.bottomRightCalls = 0;
                }
                return;
            }
            default: {
                // Mode 1 mirrors mode 0 for the right and bottom edges, reading the stored left
                // and top.
                roundingProxy.right = Math.round(point.x);
                int bottom = roundingProxy.bottom = Math.round(point.y);
                int bottomRightCalls = ++roundingProxy.bottomRightCalls;
                if (roundingProxy.topLeftCalls == bottomRightCalls) {
                    ViewUtils2.setLeftTopRightBottom(roundingProxy.view, roundingProxy.left, roundingProxy.top, roundingProxy.right, bottom);
                    roundingProxy.topLeftCalls = 0;
                    roundingProxy.bottomRightCalls = 0;
                }
                return;
            }
        }
    }

    public final void applyViewBounds(View view, PointF value) {
        switch (mode) {
            case 2:
                // Mode 2 keeps the view's left and top and moves only the right and bottom edges,
                // which resizes the view.
                ViewUtils2.setLeftTopRightBottom(view, view.getLeft(), view.getTop(), Math.round(value.x), Math.round(value.y));
                return;
            case 3:
                // Mode 3 moves only the left and top edges, leaving the right and bottom where
                // they are.
                ViewUtils2.setLeftTopRightBottom(view, Math.round(value.x), Math.round(value.y), view.getRight(), view.getBottom());
                return;
            default:
                // Other modes move the view while keeping its size. For example, a 100x50 view
                // given (10.4, 20.6) gets bounds 10, 21, 110, 71.
                int round = Math.round(value.x);
                int round2 = Math.round(value.y);
                ViewUtils2.setLeftTopRightBottom(view, round, round2, view.getWidth() + round, view.getHeight() + round2);
                return;
        }
    }

    @Override
    public final Object get(Object object) {
        // Modes 0 to 7 still cast the target, so a wrong type throws, but they return null. The
        // properties for those modes can be set but not read back.
        switch (mode) {
            case 0:
                RoundingState roundingState = (RoundingState) object;
                return null;
            case 1:
                RoundingState roundingState2 = (RoundingState) object;
                return null;
            case 2:
                View view = (View) object;
                return null;
            case 3:
                View view2 = (View) object;
                return null;
            case 4:
                View view3 = (View) object;
                return null;
            case 5:
                ImageView imageView = (ImageView) object;
                return null;
            case 6:
                PointArrayHolder pointArrayHolder = (PointArrayHolder) object;
                return null;
            case 7:
                PointArrayHolder pointArrayHolder2 = (PointArrayHolder) object;
                return null;
            case 8:
                View view4 = (View) object;
                return ViewUtils2.impl.getTransitionAlpha(view4);
            default:
                View rect = (View) object;
                return rect.getClipBounds();
        }
    }

    @Override
    public final void set(Object object, Object value) {
        switch (mode) {
            case 0:
                applyRectPoint((RoundingState) object, (PointF) value);
                return;
            case 1:
                applyRectPoint((RoundingState) object, (PointF) value);
                return;
            case 2:
                applyViewBounds((View) object, (PointF) value);
                return;
            case 3:
                applyViewBounds((View) object, (PointF) value);
                return;
            case 4:
                applyViewBounds((View) object, (PointF) value);
                return;
            case 5:
                AnimationBase.setAnimationMatrix((ImageView) object, (Matrix) value);
                return;
            case 6:
                PointArrayHolder pointArrayHolder = (PointArrayHolder) object;
                float[] data = (float[]) value;
                // Copies data.length entries into the start of values, so values must be at least
                // that long. applyMatrix then recomputes from the new values.
                System.arraycopy(data, 0, pointArrayHolder.values, 0, data.length);
                pointArrayHolder.applyMatrix();
                return;
            case 7:
                PointArrayHolder pointArrayHolder2 = (PointArrayHolder) object;
                PointF nextPoint = (PointF) value;
                // Stores the point as the holder's translation before applyMatrix recomputes.
                pointArrayHolder2.translationX = nextPoint.x;
                pointArrayHolder2.translationY = nextPoint.y;
                pointArrayHolder2.applyMatrix();
                return;
            case 8:
                // The value must be a boxed Float; it is unboxed here.
                ViewUtils2.setTransitionAlpha((View) object, (Float) value);
                return;
            default:
                ((View) object).setClipBounds((Rect) value);
        }
    }
}
