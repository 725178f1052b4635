/*
 * Wraps two suspending onboarding native ad preloads, each given a pair of preload keys, one
 * driven by the language activity and one by a fragment's activity.
 */
package Gallery

import com.elrino.firstopen.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language1BaseActivity
import com.elrino.firstopen.vsltemplate4.onboarding.ob1.VslTemplate4Onboarding1BaseFragment

class NativeObPreloadCoroutine(val activity: VslTemplate4Language1BaseActivity) {
    suspend fun run() = NativeOBUtils.preloadOb1Ads(
        activity,
        "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2",
        "PRELOAD_KEY_NATIVE_OB1_ALL_PRICE",
    )
}

class NativeOBPreloadCoroutine(private val fragment: VslTemplate4Onboarding1BaseFragment) {
    suspend fun preload() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so call
        // this only while it is attached.
        NativeOBUtils.preloadFullScreenNativeOB(fragment.requireActivity(), "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2", "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
    }
}
