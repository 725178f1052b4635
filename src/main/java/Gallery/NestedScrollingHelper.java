/*
 * Static forwarders from a nested scrolling child to its ViewParent's callbacks for start, accept,
 * pre-scroll, scroll, pre-fling, fling and stop, passing the arguments through and returning the
 * parent's boolean where the callback has one.
 */
package Gallery;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.DoNotInline;

public abstract class NestedScrollingHelper {
    @DoNotInline
    public static void NestedPreScroll(ViewParent viewParent, View target, int dx, int dy, int[] consumed) {
        // The parent writes the distances it consumed into consumed, x at index 0 and y at index
        // 1.
        viewParent.onNestedPreScroll(target, dx, dy, consumed);
    }

    @DoNotInline
    public static void NestedScroll(ViewParent viewParent, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        viewParent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @DoNotInline
    public static void NestedScrollAccepted(ViewParent viewParent, View child, View target, int axes) {
        viewParent.onNestedScrollAccepted(child, target, axes);
    }

    @DoNotInline
    public static boolean NestedPreFling(ViewParent viewParent, View target, float velocityX, float velocityY) {
        return viewParent.onNestedPreFling(target, velocityX, velocityY);
    }

    @DoNotInline
    public static boolean StartNestedScroll(ViewParent viewParent, View child, View target, int axes) {
        return viewParent.onStartNestedScroll(child, target, axes);
    }

    @DoNotInline
    public static boolean NestedFling(ViewParent viewParent, View target, float velocityX, float velocityY, boolean consumed) {
        return viewParent.onNestedFling(target, velocityX, velocityY, consumed);
    }

    @DoNotInline
    public static void StopNestedScroll(ViewParent viewParent, View target) {
        viewParent.onStopNestedScroll(target);
    }
}
