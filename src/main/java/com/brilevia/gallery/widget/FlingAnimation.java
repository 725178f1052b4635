/*
 * ClubTouchImageView1's onFling creates and posts this, keeping it in view.fling so that the next
 * touch-down or fling can cancel it. An OverScroller treats the picture's left and top translation
 * as its scroll position. On each frame, the change since the previous frame goes to translateBy,
 * which also pulls the picture back inside the edges. The view's state is FLING from construction
 * until the scroller finishes or cancel sets NONE.
 */
package com.brilevia.gallery.widget;

import Gallery.TouchMode;

import android.graphics.Matrix;
import android.widget.OverScroller;

/**
 * Carries a pan on after the finger lifts, slowing down, one step a frame, within the picture's
 * edges.
 */
public final class FlingAnimation implements Runnable {
    public final ClubTouchImageView1 view;
    public final OverScroller scroller;
    public int currX;
    public int currY;

    public FlingAnimation(ClubTouchImageView1 view, int velocityX, int velocityY) {
        this.view = view;
        this.scroller = new OverScroller(view.getContext());
        view.matrix.getValues(view.values);
        // The scroller starts from the matrix's current translation, and only differences between
        // its positions are applied.
        currX = (int) view.values[Matrix.MTRANS_X];
        currY = (int) view.values[Matrix.MTRANS_Y];
        int width = (int) (view.getDrawable() == null ? 0 : view.getDrawable().getIntrinsicWidth() * view.values[Matrix.MSCALE_X]);
        int height = (int) (view.getDrawable() == null ? 0 : view.getDrawable().getIntrinsicHeight() * view.values[Matrix.MSCALE_Y]);
        // The left edge may go no lower than the view width minus the picture width, and no higher
        // than 0. The min and max with currX keep the start inside that range. For example, a 1000
        // px picture in a 400 px view at translation -100 gives a range of -600 to 0.
        int minX = Math.min(currX, view.getWidth() - width);
        int minY = Math.min(currY, view.getHeight() - height);
        scroller.fling(currX, currY, velocityX, velocityY, minX, Math.max(currX, 0), minY, Math.max(currY, 0));
        view.state = TouchMode.FLING;
    }

    public void cancel() {
        scroller.forceFinished(true);
        view.state = TouchMode.NONE;
    }

    @Override
    public void run() {
        // Returns without reposting, which ends the frame loop.
        if (scroller.isFinished() || !scroller.computeScrollOffset()) {
            return;
        }
        int x = scroller.getCurrX();
        int y = scroller.getCurrY();
        view.translateBy(x - currX, y - currY);
        currX = x;
        currY = y;
        // After the final step the state returns to NONE. The one further repost then stops at the
        // isFinished check.
        if (scroller.isFinished()) {
            view.state = TouchMode.NONE;
        }
        view.postOnAnimation(this);
    }
}
