package Gallery

import com.elrino.firstopen.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.elrino.firstopen.vsltemplate4.onboarding.ob1.VslTemplate4Onboarding1BaseFragment

class NativeOBPreloadCoroutine(private val fragment: VslTemplate4Onboarding1BaseFragment) {
    suspend fun preload() {
        // requireActivity throws IllegalStateException when the fragment isn't attached, so call
        // this only while attached.
        NativeOBUtils.l(fragment.requireActivity(), "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2", "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
    }
}
