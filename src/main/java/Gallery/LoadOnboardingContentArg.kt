/*
 * On each invoke, reads the OnboardingContent that a VslTemplate2OnboardingFragment received in
 * its arguments under ARG_SCREEN_TYPE.
 */
package Gallery

import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingFragment
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class LoadOnboardingContentArg : Lambda<OnboardingConfig.IOnboardingData.OnboardingContent>,
    Function0<OnboardingConfig.IOnboardingData.OnboardingContent> {
    val firstOpenDelegate: VslTemplate2OnboardingFragment
    constructor(firstOpenDelegate: VslTemplate2OnboardingFragment) : super(0) {
        this.firstOpenDelegate= firstOpenDelegate
    }

    override operator fun  invoke(): OnboardingConfig.IOnboardingData.OnboardingContent {
        // The bundle is read again on every call; a null bundle or no entry under the key throws
        // IllegalArgumentException instead of returning null.
        firstOpenDelegate.arguments?.getParcelable<OnboardingConfig.IOnboardingData.OnboardingContent>(
            "ARG_SCREEN_TYPE"
        )
            ?.let {
                return it
            } ?: run {
                throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
            }
    }
}
