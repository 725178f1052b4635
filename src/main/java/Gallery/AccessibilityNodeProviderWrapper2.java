/*
 * Adapts a compat accessibility node provider to the platform provider wrapper. Its override of
 * the extra-data hook leaves the node info unchanged.
 */
package Gallery;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

public final class AccessibilityNodeProviderWrapper2 extends AccessibilityNodeProviderWrapper {

    /**
     * Hands the compat provider to the superclass, where the extra-data override reads it as
     * compatProvider.
     */
    public AccessibilityNodeProviderWrapper2(AccessibilityNodeProviderCompat accessibilityNodeProviderCompat) {
        super(accessibilityNodeProviderCompat);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo accessibilityNodeInfo, String extraDataKey, Bundle arguments) {
        // No extra data is added. The call only throws NullPointerException when compatProvider is
        // null.
        this.compatProvider.getClass();
    }
}
