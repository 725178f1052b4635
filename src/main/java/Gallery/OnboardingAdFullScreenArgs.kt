/*
 * Reads a required OnboardingAdFullScreen value from a fragment's arguments on each call.
 */
package Gallery

import com.elrino.firstopen.vsltemplate4.onboarding.ob3.VslTemplate4Onboarding3BaseFragment
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig

class OnboardingAdFullScreenArgs(
    val fragment: VslTemplate4Onboarding3BaseFragment
) : Function0<OnboardingConfig.IOnboardingData.OnboardingAdFullScreen> {

    override fun invoke(): OnboardingConfig.IOnboardingData.OnboardingAdFullScreen {
        // requireNotNull throws IllegalArgumentException with this message when the fragment has
        // no arguments or nothing is stored under ARG_SCREEN_TYPE.
        return requireNotNull(fragment.arguments?.getParcelable<OnboardingConfig.IOnboardingData.OnboardingAdFullScreen>("ARG_SCREEN_TYPE")) {
            "No arguments for ARG_SCREEN_TYPE"
        }
    }
}
