package com.elrino.firstopen.vsltemplate2

import android.content.Context
import android.os.Bundle

import com.ads.control.ads.ElrinoAd
import com.elrino.firstopen.vsltemplate2.data.prefs.VslTemplate2PrefsManager
import com.elrino.firstopen.vsltemplatecore.VslFirstOpenSDKCore
import com.elrino.firstopen.vsltemplatecore.config.SystemConfig

/**
 * Template 2 First Open SDK
 * 
 * Main SDK entry point for Template 2.
 * Follows singleton pattern with lazy initialization.
 * Uses template-specific data manager and config.
 */
object VslTemplate2FirstOpenSDK : VslFirstOpenSDKCore() {

    /**
     * The configured template, cast on first access.
     */
    private val configLazy: Lazy<VslTemplate2Config> = lazy { configTemplate as VslTemplate2Config }

    override fun applySystemConfig(systemConfig: SystemConfig) {
        // Apply system configuration to data manager
        VslTemplate2PrefsManager.getInstance().setSystemConfig(systemConfig)
    }

    override val logTag: String = "VslTemplate2FirstOpenSDK"

    /**
     * Core first-open handling runs only when the tester-message flag is off.
     */
    override fun handleFirstOpen(context: Context, bundle: Bundle?) {
        if (ElrinoAd.getInstance().isShowMessageTester()) {
            configLazy.value.systemConfig!!
        } else {
            super.handleFirstOpen(context, bundle)
        }
    }
}
