/*
 * Adapts the core first-open SDK for this template. It stores system settings through the
 * template's preferences manager. In tester mode it applies those settings instead of running the
 * core first-open flow.
 */
package com.elrino.firstopen.vsltemplate1

import android.content.Context
import android.os.Bundle
import com.ads.control.ads.ElrinoAd
import com.elrino.firstopen.vsltemplate1.data.prefs.VslFOPrefsManager
import com.elrino.firstopen.vsltemplatecore.VslFirstOpenSDKCore
import com.elrino.firstopen.vsltemplatecore.config.SystemConfig

object VslFirstOpenSDK : VslFirstOpenSDKCore() {
    override val logTag: String = "VslFirstOpenSDK"

    /**
     * The cast runs once on first access and the result is cached. A config of any other type
     * throws ClassCastException here.
     */
    private val configHolder = lazy {
        configTemplate as VslFOTemplate1Config
    }

    override fun applySystemConfig(systemConfig: SystemConfig) {
        VslFOPrefsManager.getInstance().setSystemConfig(systemConfig)
    }

    override fun handleFirstOpen(context: Context, headleAction: Bundle?) {
        if (ElrinoAd.getInstance().isShowMessageTester()) {
            applySystemConfig(configHolder.value.systemConfig)
        } else {
            super.handleFirstOpen(context, headleAction)
        }
    }
}
