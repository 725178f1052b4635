/*
 * The preload call forwards the splash activity and two fixed preload key strings to
 * NativeOBUtils.preloadOb1Ads.
 */
package Gallery

import com.elrino.firstopen.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.elrino.firstopen.vsltemplate4.splash.VslTemplate4SplashActivity

class NativeOBPreloader(
    val activity: VslTemplate4SplashActivity
) {
    suspend fun preload() {
        NativeOBUtils.preloadOb1Ads(
            activity,
            "PRELOAD_KEY_NATIVE_OB1_2FLOOR",
            "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1"
        )
    }
}
