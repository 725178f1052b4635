package com.elrino.firstopen.vsltemplatecore

import com.elrino.firstopen.vsltemplatecore.config.LanguageConfig
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig
import com.elrino.firstopen.vsltemplatecore.config.SplashConfig
import com.elrino.firstopen.vsltemplatecore.config.SystemConfig

/**
 * VSL Core Template Config.
 */
open class VslCoreTemplateConfig(
    open val splashConfig: SplashConfig,
    open val languageConfig: LanguageConfig,
    open val onboardingConfig: OnboardingConfig,
    open val systemConfig: SystemConfig
)
