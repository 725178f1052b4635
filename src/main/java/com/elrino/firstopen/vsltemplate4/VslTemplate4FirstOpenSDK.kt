/*
 * The singleton entry point for this template, built on the core SDK. It exposes the config as the
 * template's own type and stores system settings in the template's preferences. It also hooks the
 * first-open flow. When tester messages are enabled, handleFirstOpen first logs the configured
 * splash, language and onboarding ad IDs. It then marks onboarding as hidden in preferences and
 * hands control to the core implementation.
 */
package com.elrino.firstopen.vsltemplate4

import android.content.Context
import android.os.Bundle
import com.ads.control.ads.ElrinoAd
import com.elrino.firstopen.vsltemplate4.data.prefs.VslTemplate4PrefsManager
import com.elrino.firstopen.vsltemplatecore.VslFirstOpenSDKCore
import com.elrino.firstopen.vsltemplatecore.config.SystemConfig

object VslTemplate4FirstOpenSDK : VslFirstOpenSDKCore() {

    override val logTag: String = "VslTemplate4FirstOpenSDK"
    /**
     * The cast runs on first access and is cached after that. It throws ClassCastException if
     * configTemplate is not a VslTemplate4Config.
     */
    val template4Config: VslTemplate4Config by lazy {
        configTemplate as VslTemplate4Config
    }

    var showLogs: Boolean = false

    override fun applySystemConfig(systemConfig: SystemConfig) {
        VslTemplate4PrefsManager.getInstance().setSystemConfig(systemConfig)
    }

    override fun handleFirstOpen(context: Context, intent: Bundle?) {
        val showMessageTester = ElrinoAd.getInstance().isShowMessageTester
        if (showMessageTester) {
            logMessage("Banner splash: ${template4Config.splashConfig.banner}")
            logMessage("Inter splash: ${template4Config.splashConfig.interstitialAd}")
            logMessage("Native splash: ${template4Config.splashConfig.nativeAdConfig?.nativeAdIds.toString()}")
            logMessage("Native splash full screen: ${template4Config.splashConfig.nativeAdFullScreenConfig?.nativeAdIds.toString()}")

            logMessage("LFO1: ${template4Config.languageConfig.nativeAd1.nativeAdIds}")
            logMessage("LFO2: ${template4Config.languageConfig.nativeAd2.nativeAdIds}")

            // These reads need at least four onboarding entries, but only when tester messages are
            // on.
            logMessage("OB1: ${template4Config.onboardingConfig.listOnboarding[0].nativeAdConfig.nativeAdIds}")
            logMessage("OB2: ${template4Config.onboardingConfig.listOnboarding[1].nativeAdConfig.nativeAdIds}")
            logMessage("OB3: ${template4Config.onboardingConfig.listOnboarding[2].nativeAdConfig.nativeAdIds}")
            logMessage("OB4: ${template4Config.onboardingConfig.listOnboarding[3].nativeAdConfig.nativeAdIds}")
        }
        // The preference is changed before the core first-open handling runs.
        VslTemplate4PrefsManager.getInstance().hideOnboarding()
        super.handleFirstOpen(context, intent)
    }

}
