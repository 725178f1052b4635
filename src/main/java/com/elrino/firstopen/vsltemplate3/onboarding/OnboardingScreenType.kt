package com.elrino.firstopen.vsltemplate3.onboarding

import androidx.fragment.app.Fragment
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig

/** The data of one onboarding page, as the activity puts it in the page's arguments. */
typealias OnboardingScreenType = OnboardingConfig.IOnboardingData

/** What a page shows: its layout and native ad, held by its screen data. */
typealias Content = OnboardingConfig.IOnboardingData

/** Reads the page's data, stored under ARG_SCREEN_TYPE; throws when the page has none. */
internal fun <T : OnboardingScreenType, C : Content> Fragment.getScreenTypeGetter(): () -> T = {
    requireArguments().getParcelable<T>("ARG_SCREEN_TYPE")
        ?: throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
}
