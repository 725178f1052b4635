/*
 * Static wrappers that build an AccessibilityNodeInfo.RangeInfo and read or write a node's state
 * description. @DoNotInline asks the code shrinker to keep each platform call inside its own
 * method rather than copying it into callers.
 */
package Gallery;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.DoNotInline;

public abstract class AccessibilityHelper {
    /**
     * Returns Object, so callers must cast the result to AccessibilityNodeInfo.RangeInfo
     * themselves.
     */
    @DoNotInline
    public static Object createRangeInfo(int type, float min, float max, float current) {
        return new AccessibilityNodeInfo.RangeInfo(type, min, max, current);
    }

    @DoNotInline
    public static CharSequence getStateDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getStateDescription();
    }

    @DoNotInline
    public static void setStateDescription(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence) {
        accessibilityNodeInfo.setStateDescription(charSequence);
    }
}
