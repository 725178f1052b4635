/*
 * Builds a suspend block which, once launched, calls NativeLFOUtils.loadLfo1Ads for the splash
 * activity with two fixed preload key strings, two-floor key first.
 */
package Gallery

import com.elrino.firstopen.vsltemplate4.admanager.nativead.lfo.NativeLFOUtils
import com.elrino.firstopen.vsltemplate4.splash.VslTemplate4SplashActivity

import kotlinx.coroutines.CoroutineScope

internal fun splashNativeLfoPreloadBlock(activity: VslTemplate4SplashActivity): suspend CoroutineScope.() -> Unit = {
    NativeLFOUtils.loadLfo1Ads(
        activity,
        "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2",
        "PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE"
    )
}
