/*
 * Enables or disables the language screen's buttonLanguageNext view, showing it at full opacity
 * when enabled and at half opacity when disabled.
 */
package Gallery

import android.view.View
import com.elrino.firstopen.vsltemplate1.language.VslFOLanguageActivity

@Suppress("NAME_SHADOWING")
class LanguageNextButtonLambda2(private val activity: VslFOLanguageActivity) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(enabled: Boolean) {
        activity.findViewById<View>(com.elrino.firstopen.R.id.buttonLanguageNext).apply {
            isEnabled = enabled
            alpha = if (enabled) 1.0f else 0.5f
        }
    }
}
