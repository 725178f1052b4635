/*
 * Suspends while NativeLFOUtils preloads the native ad for the given language activity.
 */
package Gallery

import com.elrino.firstopen.vsltemplate1.admanager.NativeLFOUtils
import com.elrino.firstopen.vsltemplate1.language.VslFOLanguage1Activity

internal class LanguageActivityNativeAdLoader(private val activity: VslFOLanguage1Activity) {

    suspend fun load() {
        NativeLFOUtils.preloadLfoNative(activity)
    }
}
