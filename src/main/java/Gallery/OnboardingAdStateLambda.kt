/*
 * Maps native ad states to onboarding fragment updates: Loaded matches any subtype and calls
 * n().k(false), Fail calls n().k(true), and None and Cancel do nothing.
 */
package Gallery

import android.view.View
import com.ads.control.helper.adnative.params.AdNativeState
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity

class OnboardingAdStateLambda(private val adHelper: com.ads.control.helper.adnative.NativeAdHelper, private val fragment: com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingAdFullScreenFragment) : suspend (AdNativeState) -> Unit {
    override suspend operator fun invoke(state: AdNativeState) {
        fragment.apply {
            when (state) {
                is AdNativeState.Loaded -> n().k(false)
                AdNativeState.Fail -> n().k(true)
                // Loading acts only when adHelper.u is null. It then needs the fragment attached
                // to a VslTemplate2OnboardingActivity and holding a view, otherwise the cast or
                // requireView throws.
                AdNativeState.Loading -> if (adHelper.u == null) {
                    (activity as VslTemplate2OnboardingActivity).A().visibility =
                        View.VISIBLE
                    requireView().findViewById<View>(com.elrino.firstopen.R.id.fullScreenDefaultView).visibility =
                        View.GONE
                }
                AdNativeState.None -> {
                }
                AdNativeState.Cancel -> {
                }
            }
        }
    }
}
