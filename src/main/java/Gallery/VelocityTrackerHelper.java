/*
 * Static pass-throughs to VelocityTracker axis queries. @DoNotInline keeps each call inside this
 * class rather than letting the optimiser inline it into callers.
 */
package Gallery;

import android.view.VelocityTracker;

import androidx.annotation.DoNotInline;

public abstract class VelocityTrackerHelper {
  @DoNotInline
  public static float getAxisVelocity(VelocityTracker velocityTracker, int axis) {
    return velocityTracker.getAxisVelocity(axis);
  }

  @DoNotInline
  public static float getAxisVelocity(VelocityTracker velocityTracker, int axis, int id) {
    return velocityTracker.getAxisVelocity(axis, id);
  }

  @DoNotInline
  public static boolean isAxisSupported(VelocityTracker velocityTracker, int axis) {
    return velocityTracker.isAxisSupported(axis);
  }
}
