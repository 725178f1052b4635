/*
 * Defines this template's configuration as a data class holding splash, language, onboarding and
 * system settings, each passed straight to the core template config it extends.
 */
package com.elrino.firstopen.vsltemplate1

import com.elrino.firstopen.vsltemplatecore.VslCoreTemplateConfig
import com.elrino.firstopen.vsltemplatecore.config.LanguageConfig
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig
import com.elrino.firstopen.vsltemplatecore.config.SplashConfig
import com.elrino.firstopen.vsltemplatecore.config.SystemConfig

/**
 * The constructor is protected, so only this class and its subclasses can create instances
 * directly.
 */
data class VslFOTemplate1Config protected constructor(
    override val splashConfig: SplashConfig,
    override val languageConfig: LanguageConfig,
    override val onboardingConfig: OnboardingConfig,
    override val systemConfig: SystemConfig
) : VslCoreTemplateConfig(splashConfig, languageConfig, onboardingConfig, systemConfig)
