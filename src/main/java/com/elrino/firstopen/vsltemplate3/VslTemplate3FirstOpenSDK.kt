/*
 * Template 3's first-open SDK singleton. It exposes the core's stored template config as a
 * VslTemplate3Config and passes the system config to the template's prefs manager. First-open
 * handling is otherwise left to the core.
 */
package com.elrino.firstopen.vsltemplate3

import android.content.Context
import android.os.Bundle

import com.ads.control.ads.ElrinoAd
import com.elrino.firstopen.vsltemplate3.data.prefs.VslTemplate3PrefsManager
import com.elrino.firstopen.vsltemplatecore.VslFirstOpenSDKCore
import com.elrino.firstopen.vsltemplatecore.config.SystemConfig

object VslTemplate3FirstOpenSDK : VslFirstOpenSDKCore() {

    override val logTag = "VslTemplate3FirstOpenSDK"

    val config: VslTemplate3Config by lazy {
        // The cast throws if the core was set up with another config type. Lazy keeps the first
        // result.
        configTemplate as VslTemplate3Config
    }

    override fun applySystemConfig(systemConfig: SystemConfig) {
        VslTemplate3PrefsManager.getInstance().setSystemConfig(systemConfig)
    }

    override fun handleFirstOpen(context: Context, bundle: Bundle?) {
        if (ElrinoAd.getInstance().isShowMessageTester()) {
            config.systemConfig!!
        }
        super.handleFirstOpen(context, bundle)
    }

}
