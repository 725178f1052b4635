/*
 * Reads the onboarding full-screen data parcelled under ARG_SCREEN_TYPE in the fragment's
 * arguments.
 */
package Gallery

import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingAdFullScreenFragment
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig

import kotlin.jvm.functions.Function0

internal class OnboardingScreenTypeGetter(private val fragment: VslTemplate3OnboardingAdFullScreenFragment) :
    Function0<OnboardingConfig.IOnboardingData.OnboardingAdFullScreen> {

    override fun invoke(): OnboardingConfig.IOnboardingData.OnboardingAdFullScreen {
        // Missing arguments and a missing or null entry both end in IllegalArgumentException,
        // never a null return.
        return fragment.arguments?.getParcelable("ARG_SCREEN_TYPE")
            ?: throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
    }
}
