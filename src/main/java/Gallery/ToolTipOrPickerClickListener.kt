package Gallery

import android.view.View
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * Click handler for a date picker (type 0) or a tool tip popup (any other type).
 */
class ToolTipOrPickerClickListener(
    val target: Any,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Type 0 needs a MaterialDatePicker target and any other type a ToolTipPopup; a mismatch
        // throws ClassCastException.
        when (type) {
            0 -> {
                MaterialDatePicker.f(target as MaterialDatePicker<*>, v)
            }
            else -> {
                val popup = target as ToolTipPopup
                // Skipped while the crash shield has disabled this class.
                if (!CrashShieldHandler.isObjectCrashing(ToolTipPopup::class.java)) {
                    try {
                        popup.a()
                    } catch (e: Throwable) {
                        // Errors go to the crash shield instead of escaping the click handler.
                        CrashShieldHandler.a(ToolTipPopup::class.java, e)
                    }
                }
            }
        }
    }
}
