/*
 * collectOnLifecycle passes the fragment's b a block that builds a NativeAdCollector for this
 * helper and fragment and runs its collectAds.
 */
package Gallery

import androidx.lifecycle.b
import com.ads.control.helper.adnative.NativeAdHelper
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingAdFullScreenFragment

class OnboardingAdCollector(
    val helper: NativeAdHelper,
    val fragment: VslTemplate2OnboardingAdFullScreenFragment
) {
    suspend fun collectOnLifecycle() {
        fragment.b { NativeAdCollector(helper, fragment).collectAds() }
    }
}
