/*
 * Suspending wrapper whose load call starts native onboarding preloading for the given activity.
 */
package Gallery

import com.elrino.firstopen.vsltemplate1.admanager.NativeOBUtils
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity

class NativeOBLoader(
    val activity: VslFOOnboardingActivity
) {
    suspend fun load() {
        NativeOBUtils.preloadNativeOnboarding(activity)
    }
}
