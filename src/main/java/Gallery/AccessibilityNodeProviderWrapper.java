/*
 * Adapts a compat accessibility node provider to the platform AccessibilityNodeProvider type. A
 * view can hand the platform this one object, while node creation, focus lookup and actions are
 * answered by the wrapped compatProvider. The node-returning calls unwrap the compat result to its
 * platform AccessibilityNodeInfo, and a null result passes through as null.
 */
package Gallery;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import java.util.List;

public class AccessibilityNodeProviderWrapper extends AccessibilityNodeProvider {
    public final AccessibilityNodeProviderCompat compatProvider;

    public AccessibilityNodeProviderWrapper(AccessibilityNodeProviderCompat accessibilityNodeProviderCompat) {
        this.compatProvider = accessibilityNodeProviderCompat;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat info = this.compatProvider.a(virtualViewId);
        // The null check keeps a null compat result from being dereferenced through info.a; the
        // caller then gets null as well.
        if (info == null) {
            return null;
        }
        return info.a;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        return null;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeInfoCompat info = this.compatProvider.b(focus);
        if (info == null) {
            return null;
        }
        return info.a;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // Actions go straight to the compat provider, and its boolean result is returned
        // unchanged.
        return this.compatProvider.performAction(virtualViewId, action, arguments);
    }
}
