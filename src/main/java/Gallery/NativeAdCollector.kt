/*
 * collectAds builds an AdStateFlow from the helper's adState and hands its d an
 * OnboardingAdStateLambda bound to this helper and fragment.
 */
package Gallery

import com.ads.control.helper.adnative.NativeAdHelper
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingAdFullScreenFragment
import kotlinx.coroutines.flow.d

class NativeAdCollector(
    val helper: NativeAdHelper,
    val fragment: VslTemplate2OnboardingAdFullScreenFragment
) {
    suspend fun collectAds() {
        AdStateFlow(helper.adState).d(OnboardingAdStateLambda(helper, fragment, null))
    }
}
