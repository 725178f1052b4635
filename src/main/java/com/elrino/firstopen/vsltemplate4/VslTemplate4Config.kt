/*
 * A data class that holds the splash, language, onboarding and system settings for this template
 * and passes them to the core config. Its init block rejects any setup that does not have the
 * expected number of ad units or layouts. Each failed check throws IllegalArgumentException with a
 * message that names the config section, so a bad setup fails as soon as it is built.
 */
package com.elrino.firstopen.vsltemplate4

import com.elrino.firstopen.vsltemplatecore.VslCoreTemplateConfig
import com.elrino.firstopen.vsltemplatecore.config.LanguageConfig
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig.IOnboardingData
import com.elrino.firstopen.vsltemplatecore.config.SplashConfig
import com.elrino.firstopen.vsltemplatecore.config.SystemConfig

data class VslTemplate4Config(
    override val splashConfig: SplashConfig,
    override val languageConfig: LanguageConfig,
    override val onboardingConfig: OnboardingConfig,
    override val systemConfig: SystemConfig = SystemConfig(),
) : VslCoreTemplateConfig(splashConfig, languageConfig, onboardingConfig, systemConfig) {

    init {
            // Both language native slots must hold exactly four ad unit IDs.
            if (languageConfig.nativeAd1.nativeAdIds.size != 4) {
                throw IllegalArgumentException("[LanguageConfig] Please ensure to provide a total of 4 ad units for native 1")
            }

            if (languageConfig.nativeAd2.nativeAdIds.size != 4) {
                throw IllegalArgumentException("[LanguageConfig] Please ensure to provide a total of 4 ad units for native 2")
            }

                // Only the first OnboardingContent entry is checked. If there is none, first
                // throws NoSuchElementException, and the cast cannot fail after the type test.
                val onboarding = onboardingConfig.listOnboarding.first { it is IOnboardingData.OnboardingContent } as IOnboardingData.OnboardingContent
                if (onboarding.nativeAd.nativeAdIds.size != 4) {
                    throw IllegalArgumentException("[OnboardingConfig] Please ensure to provide a total of 4 ad units for Onboarding 1")
                }
                if (onboarding.layoutSegments.size != 4) {
                    throw IllegalArgumentException("[OnboardingConfig] Please ensure to provide a total of 4 layouts for layoutSegments param at Onboarding 1")
                }

            // A full-screen onboarding entry is required. If it is missing,
            // IllegalArgumentException is thrown.
            val fullscreenOnboarding = onboardingConfig.listOnboarding.firstOrNull { it is IOnboardingData.OnboardingAdFullScreen }
                ?: throw IllegalArgumentException("[OnboardingConfig] Missing FullScreen Onboarding")

            // No cast is needed here because nativeAdConfig is read through the common
            // IOnboardingData type.
            if (fullscreenOnboarding.nativeAdConfig.nativeAdIds.size != 4) {
                throw IllegalArgumentException("[OnboardingConfig] Please ensure to provide a total of 4 ad units for fullscreen")
            }
        }
}
