/*
 * Starts preloading full-screen onboarding native ads for a fragment's activity.
 */
package Gallery

import com.elrino.firstopen.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.elrino.firstopen.vsltemplate4.onboarding.ob2.VslTemplate4Onboarding2Fragment

class PreloadNativeAdCoroutine(
    val fragment: VslTemplate4Onboarding2Fragment
) {

    suspend fun preload() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so preload
        // must run while it is attached.
        val context = fragment.requireActivity()
        // Both preload keys go in one call.
        NativeOBUtils.preloadFullScreenNativeOB(
            context,
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2",
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE"
        )
    }
}
