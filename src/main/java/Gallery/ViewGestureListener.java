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
import com.yalantis.ucrop.view.GestureCropImageView;

/**
 * <p>Gesture listener shared by several gallery views; {@code kind} selects how the target reacts.</p>
 */
public final class ViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Must match kind: 0 album pager adapter, 1 drive pager adapter, 2 private photo adapter, 3
     * preview fragment, 4 touch image view, any other value the crop view.
     */
    public final Object target;
    public int kind;

    public ViewGestureListener(Object t, int kind) {
        this.kind = kind;
        this.target = t;
    }

    /**
     * Kind 5 is matched by name only in onScroll; every other method handles it in its default
     * branch.
     */
    public ViewGestureListener(GestureCropImageView textureView) {
        this(textureView, 5);
    }

    public ViewGestureListener(ClubTouchImageView1 imageView1) {
        this(imageView1, 4);
    }

    /**
     * Only kind 4 consumes the confirmed single tap, as a click on the view.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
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
                int i = ClubTouchImageView1.DEFAULT_STATE;
                clubTouchImageView1.getClass();
                return clubTouchImageView1.performClick();
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        // SimpleOnGestureListener returns false from both defaults, so every kind reports this tap
        // as unhandled.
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
                // Flips a between 0 and 1 on each double tap; any nonzero value resets to 0.
                ClubAlbumPagerAdapter clubAlbumPagerAdapter = ((ClubAlbumPagerAdapter) this.target);
                if (clubAlbumPagerAdapter.a == 0) {
                    clubAlbumPagerAdapter.a = 1;
                } else {
                    clubAlbumPagerAdapter.a = 0;
                }
                // The default onDoubleTap returns false, so the event still counts as unhandled
                // after the state change.
                return super.onDoubleTap(motionEvent);
            case 1:
                ClubGoogleDriveImagePagerAdapter clubGoogleDriveImagePagerAdapter = ((ClubGoogleDriveImagePagerAdapter) this.target);
                // prePos 0 means zoom in: report true, then clear pendingZoom and advance prePos.
                // The next double tap reports pendingZoom, false unless changed in between, and
                // resets prePos, so taps alternate.
                if (clubGoogleDriveImagePagerAdapter.prePos == 0) {
                    clubGoogleDriveImagePagerAdapter.doubleTapActive = true;
                    clubGoogleDriveImagePagerAdapter.pendingZoom = true;
                    clubGoogleDriveImagePagerAdapter.zoomListener.onZoom(true);
                    clubGoogleDriveImagePagerAdapter.pendingZoom = false;
                    clubGoogleDriveImagePagerAdapter.prePos++;
                } else {
                    clubGoogleDriveImagePagerAdapter.doubleTapActive = false;
                    clubGoogleDriveImagePagerAdapter.zoomListener.onZoom(clubGoogleDriveImagePagerAdapter.pendingZoom);
                    clubGoogleDriveImagePagerAdapter.prePos = 0;
                }
                return super.onDoubleTap(motionEvent);
            case 2:
                // Same alternating zoom as kind 1, on the private photo adapter.
                ClubPrivatePhotoPagerAdapter clubPrivatePhotoPagerAdapter = ((ClubPrivatePhotoPagerAdapter) this.target);
                if (clubPrivatePhotoPagerAdapter.prePos == 0) {
                    clubPrivatePhotoPagerAdapter.doubleTapActive = true;
                    clubPrivatePhotoPagerAdapter.pendingZoom = true;
                    clubPrivatePhotoPagerAdapter.zoomListener.onZoom(true);
                    clubPrivatePhotoPagerAdapter.pendingZoom = false;
                    clubPrivatePhotoPagerAdapter.prePos++;
                } else {
                    clubPrivatePhotoPagerAdapter.doubleTapActive = false;
                    clubPrivatePhotoPagerAdapter.zoomListener.onZoom(clubPrivatePhotoPagerAdapter.pendingZoom);
                    clubPrivatePhotoPagerAdapter.prePos = 0;
                }
                return super.onDoubleTap(motionEvent);
            case 3:
                ClubRecyclebibPrevFragment clubRecyclebibPrevFragment = ((ClubRecyclebibPrevFragment) this.target);
                // Flips int_items between 0 and 1; any nonzero value resets to 0.
                if (clubRecyclebibPrevFragment.int_items == 0) {
                    clubRecyclebibPrevFragment.int_items = 1;
                } else {
                    clubRecyclebibPrevFragment.int_items = 0;
                }
                return super.onDoubleTap(motionEvent);
            case 4:
                ClubTouchImageView1 clubTouchImageView1 = (ClubTouchImageView1) this.target;
                int i = ClubTouchImageView1.DEFAULT_STATE;
                clubTouchImageView1.getClass();
                // Only acts when no other touch mode is active; returning false lets the gesture
                // pass on.
                if (clubTouchImageView1.state == TouchMode.NONE) {
                    float f = clubTouchImageView1.currentScale;
                    float f2 = clubTouchImageView1.minScale;
                    // At minimum scale zoom to maximum; at any other scale zoom back to minimum.
                    if (f == f2) {
                        f2 = clubTouchImageView1.maxScale;
                    }
                    clubTouchImageView1.postOnAnimation(new DoubleTapAnimation(clubTouchImageView1, f2, motionEvent.getX(), motionEvent.getY(), false));
                    return true;
                }
                return false;
            default:
                GestureCropImageView gestureCropImageView = (GestureCropImageView) this.target;
                float doubleTapTargetScale = gestureCropImageView.getDoubleTapTargetScale();
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // Caps the target at the maximum scale so the zoom never overshoots it.
                if (doubleTapTargetScale > gestureCropImageView.getMaxScale()) {
                    doubleTapTargetScale = gestureCropImageView.getMaxScale();
                }
                // Stores the animation in x before posting it; it gets the start scale and the
                // delta, so 1.0 to a target of 3.0 gives 2.0.
                gestureCropImageView.post(gestureCropImageView.x = new ZoomAnimation(gestureCropImageView, gestureCropImageView.getCurrentScale(), doubleTapTargetScale - gestureCropImageView.getCurrentScale(), x, y));
                return super.onDoubleTap(motionEvent);
        }
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        switch (this.kind) {
            // Returning true marks the double tap events as consumed for kinds 0 to 3.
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
                int i = ClubTouchImageView1.DEFAULT_STATE;
                clubTouchImageView1.getClass();
                return false;
            default:
                return super.onDoubleTapEvent(motionEvent);
        }
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        switch (this.kind) {
            case 4:
                ((ClubTouchImageView1) this.target).performLongClick();
                return;
            default:
                super.onLongPress(motionEvent);
                return;
        }
    }

    @Override
    public boolean onFling(MotionEvent motionEvent,
                           MotionEvent motionEvent2,
                           float velocityX,
                           float velocityY) {
        switch (this.kind) {
            case 4:
                ClubTouchImageView1 clubTouchImageView1 = (ClubTouchImageView1) this.target;
                FlingAnimation flingAnimation = clubTouchImageView1.fling;
                // Cancels any running fling first, so only one fling drives the view. Velocities
                // are cast to int, dropping fractions.
                if (flingAnimation != null) {
                    flingAnimation.cancel();
                }
                clubTouchImageView1.postOnAnimation(clubTouchImageView1.fling = new FlingAnimation(clubTouchImageView1, (int) velocityX, (int) velocityY));
                return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
            default:
                return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
        }
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent,
                            MotionEvent e2,
                            float distanceX,
                            float distanceY) {
        switch (this.kind) {
            case 5:
                ((GestureCropImageView) this.target).f(-distanceX, -distanceY);
                return true;
            default:
                return super.onScroll(motionEvent, e2, distanceX, distanceY);
        }
    }
}
