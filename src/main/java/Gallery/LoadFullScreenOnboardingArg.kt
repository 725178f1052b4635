/*
 * On each invoke, reads the OnboardingAdFullScreen that a VslFOOnboardingAdFullScreenFragment
 * received in its arguments under ARG_SCREEN_TYPE.
 */
package Gallery

import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingAdFullScreenFragment
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class LoadFullScreenOnboardingArg : Lambda<OnboardingConfig.IOnboardingData.OnboardingAdFullScreen>,
    Function0<OnboardingConfig.IOnboardingData.OnboardingAdFullScreen> {
    val firstOpenDelegate: VslFOOnboardingAdFullScreenFragment
    constructor(firstOpenDelegate: VslFOOnboardingAdFullScreenFragment) : super(0) {
        this.firstOpenDelegate= firstOpenDelegate
    }

    override operator fun  invoke(): OnboardingConfig.IOnboardingData.OnboardingAdFullScreen {
        // A null arguments bundle and a missing or null entry under the key both fall through to
        // the throw, so callers never get null.
        firstOpenDelegate.arguments?.getParcelable<OnboardingConfig.IOnboardingData.OnboardingAdFullScreen>(
            "ARG_SCREEN_TYPE"
            )
                ?.let {
                    return it
                } ?: run {
                throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
            }
    }
}
