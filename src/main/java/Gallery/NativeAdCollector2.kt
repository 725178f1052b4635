/*
 * run reads helper.m and passes it, wrapped in AdStateFlowWrapper, to FlowKt.d together with a
 * NativeAdStateCollector bound to the helper and the onboarding fragment.
 */
package Gallery

import com.ads.control.helper.adnative.NativeAdHelper
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingAdFullScreenFragment
import kotlinx.coroutines.flow.FlowKt

class NativeAdCollector2(
    private val helper: NativeAdHelper,
    private val fragment: VslFOOnboardingAdFullScreenFragment
) {

    suspend fun run() {
        val adState = helper.m
        FlowKt.d(AdStateFlowWrapper(adState), NativeAdStateCollector(helper, fragment, null))
    }
}
