/*
 * Reads a required OnboardingContent value from an onboarding fragment's arguments on each call.
 */
package Gallery

import com.elrino.firstopen.vsltemplate4.onboarding.ob2.VslTemplate4Onboarding2Fragment
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig

class OnboardingContentArgs(
    val fragment: VslTemplate4Onboarding2Fragment
) : Function0<OnboardingConfig.IOnboardingData.OnboardingContent> {

    override fun invoke(): OnboardingConfig.IOnboardingData.OnboardingContent {
        // Missing arguments or a missing ARG_SCREEN_TYPE entry throw IllegalArgumentException with
        // the given message.
        return requireNotNull(fragment.arguments?.getParcelable<OnboardingConfig.IOnboardingData.OnboardingContent>("ARG_SCREEN_TYPE")) {
            "No arguments for ARG_SCREEN_TYPE"
        }
    }
}
