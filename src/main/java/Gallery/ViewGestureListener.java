/*
 * GestureDetector listener whose handling of each gesture is chosen by kind, with target cast to
 * the matching type inside each case. Double taps toggle state on the three adapters and the
 * preview fragment, or zoom the touch image view. Single taps, long presses and flings act only
 * for kind 4, the touch image view, which receives clicks, long clicks and fling animations. Other
 * kinds and gestures fall through to SimpleOnGestureListener.
 */
package Gallery;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.brilevia.gallery.adapter.ClubAlbumPagerAdapter;
import com.brilevia.gallery.adapter.ClubGoogleDriveImagePagerAdapter;
import com.brilevia.gallery.adapter.ClubPrivatePhotoPagerAdapter;
import com.brilevia.gallery.fragment.ClubRecyclebibPrevFragment;
import com.brilevia.gallery.widget.ClubTouchImageView1;
import com.brilevia.gallery.widget.DoubleTapAnimation;
import com.brilevia.gallery.widget.FlingAnimation;

/**
 * <p>Gesture listener shared by several gallery views; {@code kind} selects how the target reacts.</p>
 */
public final class ViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Must match kind: 0 album pager adapter, 1 drive pager adapter, 2 private photo adapter, 3
     * preview fragment, 4 touch image view.
     */
    public final Object target;
    /**
     * Not final, so it can be changed after construction; kinds outside 0 to 4 get
     * SimpleOnGestureListener's defaults.
     */
    public int kind;

    public ViewGestureListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Shortcut for the touch image view that fixes kind 4.
     */
    public ViewGestureListener(ClubTouchImageView1 imageView1) {
        this(imageView1, 4);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // Kinds 0 to 3 and unknown kinds defer to the superclass, which reports the tap as
        // unhandled.
        switch (this.kind) {
            case 0:
                return super.onSingleTapConfirmed(motionEvent);
            case 1:
                return super.onSingleTapConfirmed(motionEvent);
            case 2:
                return super.onSingleTapConfirmed(motionEvent);
            case 3:
                return super.onSingleTapConfirmed(motionEvent);
            case 4:
                ClubTouchImageView1 clubTouchImageView1 = (ClubTouchImageView1) this.target;
                int defaultState = ClubTouchImageView1.DEFAULT_STATE;
                clubTouchImageView1.getClass();
                // Turning a confirmed single tap into performClick fires the view's click handling
                // only after a double tap has been ruled out.
                return clubTouchImageView1.performClick();
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        // Kinds 0 to 3 call the superclass's onSingleTapConfirmed rather than onSingleTapUp; both
        // return false in SimpleOnGestureListener, so the result is the same.
        switch (this.kind) {
            case 0:
                return super.onSingleTapConfirmed(event);
            case 1:
                return super.onSingleTapConfirmed(event);
            case 2:
                return super.onSingleTapConfirmed(event);
            case 3:
                return super.onSingleTapConfirmed(event);
            default:
                return super.onSingleTapUp(event);
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                // Flips position between 0 and 1 on each double tap; any nonzero value resets to 0.
                ClubAlbumPagerAdapter clubAlbumPagerAdapter = ((ClubAlbumPagerAdapter) this.target);
                if (clubAlbumPagerAdapter.position == 0) {
                    clubAlbumPagerAdapter.position = 1;
                } else {
                    clubAlbumPagerAdapter.position = 0;
                }
                return super.onDoubleTap(motionEvent);
            case 1:
                ClubGoogleDriveImagePagerAdapter clubGoogleDriveImagePagerAdapter = ((ClubGoogleDriveImagePagerAdapter) this.target);
                // lastPosition 0 means zoom in: report true, then clear pagingEnabled and advance
                // lastPosition. The next double tap reports pagingEnabled, false unless changed in
                // between, and resets lastPosition, so taps alternate.
                if (clubGoogleDriveImagePagerAdapter.lastPosition == 0) {
                    clubGoogleDriveImagePagerAdapter.zoomEnabled = true;
                    clubGoogleDriveImagePagerAdapter.pagingEnabled = true;
                    clubGoogleDriveImagePagerAdapter.imageClickListener.onImageChecked(true);
                    clubGoogleDriveImagePagerAdapter.pagingEnabled = false;
                    clubGoogleDriveImagePagerAdapter.lastPosition++;
                } else {
                    clubGoogleDriveImagePagerAdapter.zoomEnabled = false;
                    clubGoogleDriveImagePagerAdapter.imageClickListener.onImageChecked(clubGoogleDriveImagePagerAdapter.pagingEnabled);
                    clubGoogleDriveImagePagerAdapter.lastPosition = 0;
                }
                return super.onDoubleTap(motionEvent);
            case 2:
                ClubPrivatePhotoPagerAdapter clubPrivatePhotoPagerAdapter = ((ClubPrivatePhotoPagerAdapter) this.target);
                // Same alternation as kind 1, using pageIndex, clickEnabled and swipeEnabled: with
                // pageIndex 0, true is sent to onImageChecked and pageIndex becomes 1; the next
                // double tap sends swipeEnabled, false unless changed in between, and resets
                // pageIndex to 0.
                if (clubPrivatePhotoPagerAdapter.pageIndex == 0) {
                    clubPrivatePhotoPagerAdapter.clickEnabled = true;
                    clubPrivatePhotoPagerAdapter.swipeEnabled = true;
                    clubPrivatePhotoPagerAdapter.setOnClick.onImageChecked(true);
                    clubPrivatePhotoPagerAdapter.swipeEnabled = false;
                    clubPrivatePhotoPagerAdapter.pageIndex++;
                } else {
                    clubPrivatePhotoPagerAdapter.clickEnabled = false;
                    clubPrivatePhotoPagerAdapter.setOnClick.onImageChecked(clubPrivatePhotoPagerAdapter.swipeEnabled);
                    clubPrivatePhotoPagerAdapter.pageIndex = 0;
                }
                return super.onDoubleTap(motionEvent);
            case 3:
                ClubRecyclebibPrevFragment clubRecyclebibPrevFragment = ((ClubRecyclebibPrevFragment) this.target);
                // int_items flips between 0 and 1; any other value is reset to 0.
                if (clubRecyclebibPrevFragment.int_items == 0) {
                    clubRecyclebibPrevFragment.int_items = 1;
                } else {
                    clubRecyclebibPrevFragment.int_items = 0;
                }
                return super.onDoubleTap(motionEvent);
            case 4:
                ClubTouchImageView1 clubTouchImageView1 = (ClubTouchImageView1) this.target;
                int defaultState = ClubTouchImageView1.DEFAULT_STATE;
                clubTouchImageView1.getClass();
                // A zoom starts only when the view is idle in state NONE; during another touch
                // mode the double tap is reported unhandled.
                if (clubTouchImageView1.state == TouchMode.NONE) {
                    float currentScale = clubTouchImageView1.currentScale;
                    float targetScale = clubTouchImageView1.minScale;
                    // Toggles between the limits: at minScale the target is maxScale, at any other
                    // scale it is minScale; e.g. min 1, max 3: current 1 gives 3, current 2.5
                    // gives 1.
                    if (currentScale == targetScale) {
                        targetScale = clubTouchImageView1.maxScale;
                    }
                    // The zoom runs as an animation posted for the next frame, using the tap's x
                    // and y.
                    clubTouchImageView1.postOnAnimation(new DoubleTapAnimation(clubTouchImageView1, targetScale, motionEvent.getX(), motionEvent.getY(), false));
                    return true;
                }
                return false;
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        // Kinds 0 to 3 consume the events inside a double tap; kind 4 returns false and relies on
        // onDoubleTap alone.
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return true;
            case 4:
                ClubTouchImageView1 clubTouchImageView1 = (ClubTouchImageView1) this.target;
                int defaultState = ClubTouchImageView1.DEFAULT_STATE;
                clubTouchImageView1.getClass();
                return false;
            default:
                return super.onDoubleTapEvent(motionEvent);
        }
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        switch (this.kind) {
            // A long press becomes performLongClick, so the view's own long-click handling runs.
            case 4:
                ((ClubTouchImageView1) this.target).performLongClick();
                return;
            default:
                super.onLongPress(motionEvent);
                return;
        }
    }

    @Override
    public boolean onFling(MotionEvent downEvent,
                           MotionEvent moveEvent,
                           float velocityX,
                           float velocityY) {
        switch (this.kind) {
            case 4:
                ClubTouchImageView1 clubTouchImageView1 = (ClubTouchImageView1) this.target;
                FlingAnimation flingAnimation = clubTouchImageView1.fling;
                // A running fling is cancelled before the new one replaces it in the fling field,
                // so one fling animates at a time.
                if (flingAnimation != null) {
                    flingAnimation.cancel();
                }
                // Velocities are truncated to int for FlingAnimation, and the superclass result is
                // still returned.
                clubTouchImageView1.postOnAnimation(clubTouchImageView1.fling = new FlingAnimation(clubTouchImageView1, (int) velocityX, (int) velocityY));
                return super.onFling(downEvent, moveEvent, velocityX, velocityY);
            default:
                return super.onFling(downEvent, moveEvent, velocityX, velocityY);
        }
    }

    @Override
    public boolean onScroll(MotionEvent downEvent,
                            MotionEvent moveEvent,
                            float distanceX,
                            float distanceY) {
        // Every kind uses the superclass default, which reports scrolls as unhandled.
        switch (this.kind) {
            default:
                return super.onScroll(downEvent, moveEvent, distanceX, distanceY);
        }
    }
}
