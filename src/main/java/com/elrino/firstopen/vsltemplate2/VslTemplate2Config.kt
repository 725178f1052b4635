package com.elrino.firstopen.vsltemplate2

import com.elrino.firstopen.vsltemplate2.config.QuestionConfig
import com.elrino.firstopen.vsltemplatecore.VslCoreTemplateConfig
import com.elrino.firstopen.vsltemplatecore.config.LanguageConfig
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig
import com.elrino.firstopen.vsltemplatecore.config.SplashConfig
import com.elrino.firstopen.vsltemplatecore.config.SystemConfig

/**
 * Template 2 Configuration
 * 
 * Template-specific configuration extending the base VSL configuration.
 * 
 * @property splashConfig Splash screen configuration
 * @property languageConfig Language selection configuration
 * @property onboardingConfig Onboarding flow configuration
 * @property questionConfig Question screens configuration
 * @property systemConfig System configuration 
 */
data class VslTemplate2Config internal constructor(
    override val splashConfig: SplashConfig,
    override val languageConfig: LanguageConfig,
    override val onboardingConfig: OnboardingConfig,
    val questionConfig: QuestionConfig,
    override val systemConfig: SystemConfig = SystemConfig(),
    ) : VslCoreTemplateConfig(
    splashConfig, languageConfig, onboardingConfig, systemConfig)
