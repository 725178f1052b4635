/*
 * Reads the OnboardingContent parcel stored under "ARG_SCREEN_TYPE" in the fragment's arguments.
 * It throws IllegalArgumentException when the arguments bundle is null or holds nothing under that
 * key.
 */
package Gallery

import com.elrino.firstopen.vsltemplate4.onboarding.ob1.VslTemplate4Onboarding1BaseFragment
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig

internal class ScreenContentProvider(private val fragment: VslTemplate4Onboarding1BaseFragment) :
    () -> OnboardingConfig.IOnboardingData.OnboardingContent {
    override fun invoke(): OnboardingConfig.IOnboardingData.OnboardingContent {
        return fragment.arguments?.getParcelable<OnboardingConfig.IOnboardingData.OnboardingContent>(
            "ARG_SCREEN_TYPE"
        ) ?: throw IllegalArgumentException(
            "No arguments for ARG_SCREEN_TYPE"
        )
    }
}
