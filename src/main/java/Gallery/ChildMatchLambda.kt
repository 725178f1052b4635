/*
 * Acts as a predicate that casts its argument to a lazy pager and compares it with the held
 * children by equals.
 */
package Gallery

import com.elrino.firstopen.core.onboarding.component.FOOnboardingHost
import com.elrino.firstopen.core.onboarding.component.OnboardingFragmentLazyPager

/**
 * Tells whether a pager is the given child.
 */
class ChildMatchLambda(
    val children: FOOnboardingHost.Children
) : (Any?) -> Boolean {
    override fun invoke(other: Any?): Boolean {
        // A null or non-pager argument throws here instead of returning false.
        val lazyPager: OnboardingFragmentLazyPager =
            other as OnboardingFragmentLazyPager
        return lazyPager == children
    }
}
