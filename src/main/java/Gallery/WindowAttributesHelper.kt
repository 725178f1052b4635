/*
 * Applies window setup by handing a window's layout attributes to
 * WindowLayoutHelper.applyAttributes; left open for subclasses.
 */
package Gallery

import android.view.Window
import androidx.annotation.DoNotInline

open class WindowAttributesHelper : EdgeToEdgeImpl() {
    @DoNotInline
    override fun applyWindowAttributes(window: Window) {
        WindowLayoutHelper.applyAttributes(window.attributes)
    }
}
