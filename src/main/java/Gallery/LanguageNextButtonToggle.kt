/*
 * Enables or disables the language Next button, dimming it to half opacity while disabled.
 */
package Gallery

import android.view.View
import com.elrino.firstopen.R
import com.elrino.firstopen.vsltemplate2.language.VslTemplate2LanguageActivity

class LanguageNextButtonToggle(private val activity: VslTemplate2LanguageActivity) {

    fun toggle(enabled: Boolean) {
        // Looked up on every call, so the activity's layout must already contain it.
        val nextButton = activity.findViewById<View>(R.id.buttonLanguageNext)
        nextButton.isEnabled = enabled
        nextButton.alpha = if (enabled) {
            1f
        } else {
            0.5f
        }
    }
}
