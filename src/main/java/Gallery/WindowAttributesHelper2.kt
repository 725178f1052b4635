/*
 * Passes window.attributes to LayoutParamsHelper.adjustLayoutParams; @DoNotInline asks the code
 * shrinker to keep this method separate from its callers.
 */
package Gallery

import android.view.Window
import androidx.annotation.DoNotInline

public class WindowAttributesHelper2() : WindowStyler() {
    @DoNotInline
    public override fun applyAttributes(window: Window) {
        LayoutParamsHelper.adjustLayoutParams(window.attributes)
    }

}
