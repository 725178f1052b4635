/*
 * Routes touch events from several unrelated views through one listener class. The target must be
 * the class that eventType's case casts it to, or the first touch throws ClassCastException. Types
 * 0 and 1 hand the event to two different FastScroller classes, one through a static method taking
 * the scroller and the event, the other through an instance method that also gets the view. Both
 * return that handler's result.
 */
package Gallery;

import android.view.MotionEvent;
import android.view.View;

import com.brilevia.gallery.FastScrollView.FastScroller;
import com.brilevia.gallery.activity.ClubViewAlbumActivity;
import com.brilevia.gallery.adapter.ClubGoogleDriveImagePagerAdapter;
import com.brilevia.gallery.adapter.ClubPrivatePhotoPagerAdapter;
import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment;
import com.brilevia.gallery.widget.ClubTouchImageView;

// Shared touch listener; eventType selects which target handles the event
public final class ViewTouchDispatcher implements View.OnTouchListener {
   public final int eventType;
   public final Object target;

   /**
    * The argument order is target first, then the type.
    */
   public ViewTouchDispatcher(Object target, int eventType) {
      this.eventType = eventType;
      this.target = target;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // Cases 2 to 5 feed a gesture or scale detector but return false, so the event is not consumed. Case
      // 6 feeds both the scale and gesture detectors and consumes it.
      switch (eventType) {
         case 0:
            // This FastScroller comes from the recyclerviewfastscroll package, not the one
            // imported for case 1.
            return com.brilevia.gallery.recyclerviewfastscroll.FastScroller.handleTouch((com.brilevia.gallery.recyclerviewfastscroll.FastScroller)target, event);
         case 1:
            return ((FastScroller)target).handleTouch(event, view);
         case 2:
            ((ClubViewAlbumActivity)target).scaleDetector.onTouchEvent(event);
            return false;
         case 3:
            ((ClubGoogleDriveImagePagerAdapter)target).gestureDetector.onTouchEvent(event);
            return false;
         case 4:
            ((ClubPrivatePhotoPagerAdapter)target).gestureDetector.onTouchEvent(event);
            return false;
         case 5:
            ((ClubViewAllPhotosFragment)target).scaleDetector.onTouchEvent(event);
            return false;
         case 6:
            ClubTouchImageView imageView = (ClubTouchImageView)target;
            // The scale detector sees the event before the gesture detector. Both get every event,
            // even while a scale is under way.
            imageView.scaleDetector.onTouchEvent(event);
            imageView.gestureDetector.onTouchEvent(event);
            return true;
         default:
            // An unknown type leaves the event unconsumed, so other handlers can still receive it.
            return false;
      }
   }
}
