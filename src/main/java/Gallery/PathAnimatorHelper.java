/*
 * Builds an ObjectAnimator that moves a property along a Path with no type converter, so the
 * property must accept PointF values.
 */
package Gallery;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

import androidx.annotation.DoNotInline;

public abstract class PathAnimatorHelper {
  @DoNotInline
  public static <T, V> ObjectAnimator createPathAnimator(T target, Property<T, V> property,
      Path path) {
    return ObjectAnimator.ofObject(target, property, null, path);
  }
}
