package com.elrino.firstopen.vsltemplate3

import com.elrino.firstopen.vsltemplatecore.VslCoreTemplateConfig
import com.elrino.firstopen.vsltemplatecore.config.LanguageConfig
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig
import com.elrino.firstopen.vsltemplatecore.config.SplashConfig
import com.elrino.firstopen.vsltemplatecore.config.SystemConfig

/**
 * All four config getters return null, so any `!!` on these properties throws
 * NullPointerException.
 */
class VslTemplate3Config protected constructor() : VslCoreTemplateConfig(null, null, null, null) {

    override val languageConfig: LanguageConfig?
        get() = null

    override val onboardingConfig: OnboardingConfig?
        get() = null

    override val splashConfig: SplashConfig?
        get() = null

    override val systemConfig: SystemConfig?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VslTemplate3Config) return false
        // Compares the four configs, which are always null here, so any two instances of this
        // class compare equal.
        return splashConfig == other.splashConfig &&
            languageConfig == other.languageConfig &&
            onboardingConfig == other.onboardingConfig &&
            systemConfig == other.systemConfig
    }

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String =
        "VslTemplate3Config(splashConfig=null, languageConfig=null, onboardingConfig=null, questionConfig=null, systemConfig=null)"
}
