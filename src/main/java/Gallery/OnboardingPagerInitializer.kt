/*
 * Delegates initialization to a single h() call on the pager.
 */
package Gallery

import com.elrino.firstopen.core.onboarding.component.OnboardingFragmentLazyPager

class OnboardingPagerInitializer(private val pager: OnboardingFragmentLazyPager) {
    fun initialize() { pager.h() }
}
