/*
 * Serves each page's fragment by position from the base adapter's pages list, casting the entry to
 * OnboardingViewPagerItem to read its onboardingFragment.
 */
package com.elrino.firstopen.vsltemplate4.onboarding

import androidx.fragment.app.Fragment
import com.elrino.firstopen.core.onboarding.component.OnboardingFragmentLazyPager
import com.elrino.firstopen.core.onboarding.component.OnboardingLazyPagerAdapter
import com.elrino.firstopen.core.onboarding.component.OnboardingViewPagerItem

class VslTemplate4OnboardingLazyPagerAdapter<T : OnboardingFragmentLazyPager> protected constructor() :
    OnboardingLazyPagerAdapter<T>(null, null, null) {
    override fun getFragment(position: Int): Fragment {
        return (pages[position] as OnboardingViewPagerItem).onboardingFragment
    }
}
