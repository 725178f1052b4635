/*
 * Extension on the template-3 onboarding ad fragment that, inside block b, wraps helper.m
 * read-only and calls d with a NativeAdStateHandler.
 */
package Gallery

import androidx.lifecycle.b
import com.ads.control.helper.adnative.NativeAdHelper
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingAdFullScreenFragment
import kotlinx.coroutines.flow.d

private suspend inline fun VslTemplate3OnboardingAdFullScreenFragment.OnboardingAdLifecycleLauncher(
    helper: NativeAdHelper
) {
    b {
        // The handler receives the helper, this fragment and a null third argument.
        ReadOnlyStateFlowWrapper(helper.m).d(NativeAdStateHandler(helper, this@OnboardingAdLifecycleLauncher, null))
    }
}
