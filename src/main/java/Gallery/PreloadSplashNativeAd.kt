/*
 * Starts preloading the full-screen onboarding native ad from the template-4 splash screen,
 * passing NativeOBUtils two fixed preload key strings.
 */
package Gallery

import com.elrino.firstopen.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.elrino.firstopen.vsltemplate4.splash.VslTemplate4SplashActivity

suspend fun preloadSplashNativeAd(activity: VslTemplate4SplashActivity) {
    NativeOBUtils.preloadFullScreenNativeOB(
        activity,
        "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR",
        "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"
    )
}
