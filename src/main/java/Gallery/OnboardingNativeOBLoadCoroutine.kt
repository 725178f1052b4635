/*
 * Produces a suspend block which, once launched in a coroutine scope, passes the given activity to
 * NativeOBUtils.preloadOnboardingNative.
 */
package Gallery

import com.elrino.firstopen.vsltemplate2.admanager.NativeOBUtils
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity

import kotlinx.coroutines.CoroutineScope

internal fun onboardingNativeObLoadBlock(activity: VslTemplate2OnboardingActivity): suspend CoroutineScope.() -> Unit = {
    NativeOBUtils.preloadOnboardingNative(activity)
}
