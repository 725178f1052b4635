package Gallery

import android.view.View
import com.elrino.firstopen.vsltemplate3.language.VslTemplate3LanguageActivity

// Enables the next button and dims it while it is disabled.
suspend inline fun VslTemplate3LanguageActivity.languageNextButtonLambda(
    enabled: Boolean
) {
    // Looks the button up on every call; the activity's layout must contain buttonLanguageNext.
    with(findViewById<View>(com.elrino.firstopen.R.id.buttonLanguageNext)) {
        isEnabled = enabled
        alpha = if (enabled) 1f else 0.5f
    }
}
