/*
 * Sticker touch handling and drawing share one set of fields. A down event picks its target in
 * order, icon first and then the topmost sticker, stores that sticker's matrix in downMatrix and
 * sets the mode. Each later move rebuilds the matrix from downMatrix, so every step is measured
 * from where the gesture began. Icons are hit-tested at the corners that the last dispatchDraw
 * stored on them, so they can only be touched after being drawn for the current sticker. The
 * point, mappedPoint and inverse fields are scratch space reused by several methods, and midPoint
 * also serves as the two-finger pivot.
 */
package com.brilevia.gallery.stickerassets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.brilevia.gallery.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo editor's sticker canvas. It draws its children (the photo), then the stickers, and on
 * the current sticker a border and the delete, rotate and move icons. One finger drags a sticker,
 * two fingers scale and rotate it, and a tap selects it. While locked it takes no touches and
 * draws no controls, so its drawing cache is the finished picture.
 */
public class ClubStickerView extends FrameLayout {

    /**
     * Called for a down that misses every sticker and icon, for a removal that actually took
     * place, and for a tap on a sticker that stayed within the touch slop.
     */
    public interface OnStickerOperationListener {
        void onStickerBackgroundTapped();

        void onStickerRemoved(ClubSticker sticker);

        void onStickerSelected(ClubSticker sticker);
    }

    /**
     * Sets what the current gesture does: nothing, drag with one finger, scale and rotate about
     * the fingers' midpoint, or pass events to the touched icon. Down and pointer down set it, and
     * up, cancel and pointer up reset it to none.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_DRAG = 1;
    public static final int MODE_ZOOM_WITH_TWO_FINGER = 2;
    public static final int MODE_ICON = 3;

    /**
     * Stickers are kept in drawing order, so the last one is drawn on top and is found first by a
     * touch.
     */
    public final List<ClubSticker> stickers = new ArrayList<>();
    /**
     * The constructor adds three icons in the order delete, rotate, move, and dispatchDraw places
     * them by indexes 0 to 2.
     */
    public final List<ClubBitmapClubStickerIcon> icons = new ArrayList<>();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds the current sticker's matrix from when the gesture or its second finger began. Moves
     * apply their offset or scale to a copy of it in moveMatrix.
     */
    public final Matrix downMatrix = new Matrix();
    public final Matrix moveMatrix = new Matrix();
    public final PointF midPoint = new PointF();
    public final float[] point = new float[2];
    public final float[] mappedPoint = new float[2];
    public final Matrix inverse = new Matrix();
    public ClubSticker currentSticker;
    public ClubBitmapClubStickerIcon currentIcon;
    public OnStickerOperationListener onStickerOperationListener;
    /**
     * The first finger's position at down, used for drag offsets and for the tap test on up.
     */
    public float downX;
    public float downY;
    /**
     * The finger spacing and angle when two-finger mode started. Moves scale by the ratio of the
     * spacings and rotate by the change of angle.
     */
    public float oldDistance;
    public float oldRotation;
    public int mode = MODE_NONE;
    public boolean showIcons;
    public boolean showBorder;
    public boolean bringToFrontCurrentSticker;
    /**
     * When true, every drag step pulls the sticker's centre back inside the view.
     */
    public boolean constrainOnMove;
    public boolean locked;
    /**
     * The largest movement on each axis that still counts as a tap on a sticker.
     */
    public final int touchSlop;

    public ClubStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // By default icons and border are hidden, and the border is white at alpha 128 out of 255.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WBStickerView);
        showIcons = a.getBoolean(R.styleable.WBStickerView_showIcons, false);
        showBorder = a.getBoolean(R.styleable.WBStickerView_showBorder, false);
        bringToFrontCurrentSticker = a.getBoolean(R.styleable.WBStickerView_bringToFrontCurrentSticker, false);
        borderPaint.setColor(a.getColor(R.styleable.WBStickerView_borderColor, Color.WHITE));
        borderPaint.setAlpha(a.getInteger(R.styleable.WBStickerView_borderAlpha, 128));
        a.recycle();
        // The stroke is 2 dp turned into pixels by the display density, for example 6 px at
        // density 3.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
        addIcon(R.drawable.ic_delete_text, 0, new ClubDeleteIconEventClub());
        addIcon(R.drawable.ic_rotate, 1, new ClubRotateIconEventClub());
        addIcon(R.drawable.ic_sticker_move, 2, new ClubMoveIconEventClub());
    }

    private void addIcon(int drawableId, int iconType, Gallery.StickerIconListener listener) {
        ClubBitmapClubStickerIcon icon = new ClubBitmapClubStickerIcon(ContextCompat.getDrawable(getContext(), drawableId), iconType);
        icon.listener = listener;
        icons.add(icon);
    }

    /**
     * The angle in degrees of the line from (x1, y1) to (x2, y2).
     */
    public static float calculateRotation(float x1, float y1, float x2, float y2) {
        // atan2 covers all four quadrants and gives -180 to 180. Because screen y grows downward,
        // the line from (0,0) to (0,10) gives 90, pointing down.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    public void setIconsAndBorderVisible(boolean showIcons, boolean showBorder) {
        this.showIcons = showIcons;
        this.showBorder = showBorder;
        invalidate();
    }

    public boolean getShowIcons() {
        return showIcons;
    }

    public boolean getShowBorder() {
        return showBorder;
    }

    /**
     * Locking only redraws. The controls vanish at the next draw, and touches stop from the next
     * event.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrainOnMove = constrained;
    }

    /**
     * Puts the sticker's top-left corner at (x, y), keeps its center inside the view, and makes it
     * the current sticker.
     */
    public void addSticker(ClubSticker sticker, int x, int y) {
        // setTranslate also clears any earlier scale or rotation on the matrix.
        sticker.matrix.setTranslate(x, y);
        // This needs the view's size. Before layout the width and height are 0, so any centre
        // right of or below the origin is pulled to the top-left corner.
        constrainSticker(sticker);
        stickers.add(sticker);
        // Being appended last, it is drawn on top and becomes current without the listener being
        // called.
        currentSticker = sticker;
        invalidate();
    }

    /**
     * Returns false when the sticker is not on this view; the listener hears only real removals.
     */
    public boolean removeSticker(ClubSticker sticker) {
        // Removing a sticker that is not present leaves the current sticker and the listener
        // untouched.
        if (!stickers.remove(sticker)) {
            return false;
        }
        if (currentSticker == sticker) {
            currentSticker = null;
        }
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerRemoved(sticker);
        }
        invalidate();
        return true;
    }

    /**
     * Neither redraws nor notifies the listener. With bringToFrontCurrentSticker set, the sticker
     * moves to the end of the list, where it is drawn on top and hit first. A sticker not in the
     * list only becomes current and is not added.
     */
    public void selectSticker(ClubSticker sticker) {
        currentSticker = sticker;
        if (bringToFrontCurrentSticker && stickers.remove(sticker)) {
            stickers.add(sticker);
        }
    }

    /**
     * Moves the sticker back until its center lies inside the view.
     */
    public void constrainSticker(ClubSticker sticker) {
        // After this, midPoint holds the sticker's centre in view coordinates, which the checks
        // below compare with the view's bounds.
        sticker.mapCenter(midPoint, mappedPoint, point);
        float dx = 0;
        float dy = 0;
        // Example: a centre at (-20, 500) in a 400x400 view gives dx = 20 and dy = -100, which
        // moves the centre to (0, 400), the nearest point inside.
        if (midPoint.x < 0) {
            dx = -midPoint.x;
        } else if (midPoint.x > getWidth()) {
            dx = getWidth() - midPoint.x;
        }
        if (midPoint.y < 0) {
            dy = -midPoint.y;
        } else if (midPoint.y > getHeight()) {
            dy = getHeight() - midPoint.y;
        }
        // The shift is applied after the current transform, so it is in view pixels whatever the
        // sticker's scale or rotation.
        sticker.matrix.postTranslate(dx, dy);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children, the photo, are drawn first, so the stickers lie over them in list order.
        super.dispatchDraw(canvas);
        for (ClubSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        ClubSticker sticker = currentSticker;
        // Controls are drawn only for the current sticker, and only when it is not locked and at
        // least one of border or icons is switched on.
        if (sticker == null || locked || !(showBorder || showIcons)) {
            return;
        }
        // Mapping the corners through the sticker matrix gives screen corners that follow its
        // scale and rotation.
        sticker.fillCorners(sticker.boundsPoints);
        sticker.matrix.mapPoints(sticker.mappedPoints, sticker.boundsPoints);
        float[] p = sticker.mappedPoints;
        // p holds bottom-right, bottom-left, top-right and top-left, as x,y pairs.
        if (showBorder) {
            // Draws the top, right, bottom and left edges in turn, closing the rotated rectangle.
            canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
            canvas.drawLine(p[4], p[5], p[0], p[1], borderPaint);
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
        }
        if (showIcons) {
            // delete on the top-left corner, rotate on the top-right, move on the bottom-right
            placeIcon(canvas, icons.get(0), p[6], p[7]);
            placeIcon(canvas, icons.get(1), p[4], p[5]);
            placeIcon(canvas, icons.get(2), p[0], p[1]);
        }
    }

    private void placeIcon(Canvas canvas, ClubBitmapClubStickerIcon icon, float x, float y) {
        // The stored corner is where findIcon tests touches, so the hit areas follow the last
        // frame drawn.
        icon.touchX = x;
        icon.touchY = y;
        // Centres the icon on the corner: a 48 px icon at corner (100, 200) is drawn from (76,
        // 176).
        icon.matrix.setTranslate(x - icon.getWidth() / 2f, y - icon.getHeight() / 2f);
        icon.draw(canvas);
    }

    private ClubBitmapClubStickerIcon findIcon(float x, float y) {
        // With no current sticker or hidden icons, no icon can be hit. Both callers check locked
        // themselves.
        if (currentSticker == null || !showIcons) {
            return null;
        }
        // The first icon within its radius wins, in the order delete, rotate, move. Comparing
        // squared distances avoids a square root.
        for (ClubBitmapClubStickerIcon icon : icons) {
            float dx = icon.touchX - x;
            float dy = icon.touchY - y;
            if (dx * dx + dy * dy <= icon.iconRadius * icon.iconRadius) {
                return icon;
            }
        }
        return null;
    }

    private ClubSticker findSticker(float x, float y) {
        // Searching from the end of the list makes the topmost sticker win where stickers overlap.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            ClubSticker sticker = stickers.get(i);
            // The inverse matrix brings the touch into the sticker's own unrotated space, where a
            // plain box test from 0 to its width and height decides the hit.
            sticker.matrix.invert(inverse);
            point[0] = x;
            point[1] = y;
            inverse.mapPoints(mappedPoint, point);
            if (mappedPoint[0] >= 0 && mappedPoint[0] <= sticker.getWidth() && mappedPoint[1] >= 0 && mappedPoint[1] <= sticker.getHeight()) {
                return sticker;
            }
        }
        return null;
    }

    /**
     * A touch that starts on a sticker or an icon is taken from the photo below; any other touch
     * counts as a tap on the background and goes on to the photo.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only down events are examined. Once the view intercepts, this down and the rest of the
        // gesture go to onTouchEvent.
        if (locked || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (findIcon(event.getX(), event.getY()) != null || findSticker(event.getX(), event.getY()) != null) {
            return true;
        }
        // Fires on every down that misses, even when no sticker is current.
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerBackgroundTapped();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // A hit on an icon keeps the current sticker, since the icons belong to it. Only a
                // miss on the icons replaces currentSticker, possibly with null.
                currentIcon = findIcon(downX, downY);
                if (currentIcon != null) {
                    mode = MODE_ICON;
                } else {
                    currentSticker = findSticker(downX, downY);
                    mode = currentSticker == null ? MODE_NONE : MODE_DRAG;
                }
                // Returning false when nothing was hit gives up the rest of this gesture.
                if (currentSticker == null) {
                    return false;
                }
                downMatrix.set(currentSticker.matrix);
                currentSticker.mapCenter(midPoint, mappedPoint, point);
                // Here the angle is measured from the sticker's centre to the finger, unlike the
                // finger-to-finger angle that two-finger mode sets.
                oldRotation = calculateRotation(midPoint.x, midPoint.y, downX, downY);
                if (currentIcon != null) {
                    currentIcon.onActionDown(this, event);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger turns a drag into scale and rotate. A third finger, or a gesture
                // on an icon, changes nothing. Taking downMatrix again keeps the drag so far and
                // measures the zoom from this moment.
                if (currentSticker != null && mode != MODE_ICON && event.getPointerCount() == 2) {
                    oldDistance = fingerDistance(event);
                    oldRotation = calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    // The pivot stays fixed at this midpoint for the rest of the gesture.
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    downMatrix.set(currentSticker.matrix);
                    mode = MODE_ZOOM_WITH_TWO_FINGER;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG && currentSticker != null) {
                    moveMatrix.set(downMatrix);
                    // A finger that is now 30 px right of where it landed places the sticker 30 px
                    // right of its starting position.
                    moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    currentSticker.setMatrix(moveMatrix);
                    if (constrainOnMove) {
                        constrainSticker(currentSticker);
                    }
                } else if (mode == MODE_ZOOM_WITH_TWO_FINGER && currentSticker != null && event.getPointerCount() >= 2 && oldDistance > 0) {
                    // Example: fingers 100 px apart at the start and 150 px now give a scale of
                    // 1.5, and an angle going from 10 to 40 degrees turns the sticker 30 degrees
                    // about the pivot.
                    float scale = fingerDistance(event) / oldDistance;
                    float rotation = calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    moveMatrix.set(downMatrix);
                    moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    moveMatrix.postRotate(rotation - oldRotation, midPoint.x, midPoint.y);
                    currentSticker.setMatrix(moveMatrix);
                } else if (mode == MODE_ICON && currentIcon != null) {
                    currentIcon.onActionMove(this, event);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The gesture ends with the second finger; the first does not drag on from here.
                mode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_UP:
                // A drag that stays within touchSlop on both axes counts as a tap and reports the
                // sticker as selected. An icon press finishes in the icon instead.
                if (mode == MODE_ICON && currentIcon != null) {
                    currentIcon.onActionUp(this, event);
                } else if (mode == MODE_DRAG && currentSticker != null
                        && Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop
                        && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerSelected(currentSticker);
                }
                mode = MODE_NONE;
                currentIcon = null;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel resets the state without a redraw or an icon callback.
                mode = MODE_NONE;
                currentIcon = null;
                return true;
            default:
                return true;
        }
    }

    /**
     * Only the first two pointers are used.
     */
    private static float fingerDistance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
