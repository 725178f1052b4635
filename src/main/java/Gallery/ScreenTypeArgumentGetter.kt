/*
 * Reads the fragment's screen-type value from its arguments bundle and fails loudly when it is
 * absent.
 */
package Gallery

import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingAdFullScreenFragment
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig

internal class ScreenTypeArgumentGetter(val fragment: VslTemplate2OnboardingAdFullScreenFragment) :
    () -> OnboardingConfig.IOnboardingData.OnboardingAdFullScreen {
    override fun invoke(): OnboardingConfig.IOnboardingData.OnboardingAdFullScreen {
        // A missing bundle and a missing key both throw IllegalArgumentException, so the fragment
        // must be created with ARG_SCREEN_TYPE set.
        return fragment.arguments?.getParcelable<OnboardingConfig.IOnboardingData.OnboardingAdFullScreen>(
            "ARG_SCREEN_TYPE"
        ) ?: throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
    }
}
