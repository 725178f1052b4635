/*
 * Builds a suspend block which, once launched, calls NativeOBUtils.preloadOb1Ads for the splash
 * activity with two fixed preload keys, two-floor key first.
 */
package Gallery

import com.elrino.firstopen.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.elrino.firstopen.vsltemplate4.splash.VslTemplate4SplashActivity

import kotlinx.coroutines.CoroutineScope

internal fun splashNativeObPreloadBlock(activity: VslTemplate4SplashActivity): suspend CoroutineScope.() -> Unit = {
    NativeOBUtils.preloadOb1Ads(
        activity,
        "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2",
        "PRELOAD_KEY_NATIVE_OB1_ALL_PRICE"
    )
}
