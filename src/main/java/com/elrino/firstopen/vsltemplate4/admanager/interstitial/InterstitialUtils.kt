/*
 * Builds the ordered list of splash interstitial ad unit IDs from remote configuration flags.
 * Whenever a remote ID string is empty, it falls back to entries of the local
 * splashConfig.interstitialAd list. Multi-ID mode first checks that exactly five local IDs are
 * present. In multi-ID mode, preferences can route the call to a short language-screen list that
 * is returned early. Otherwise the list is built from an optional default ID, an optional second
 * ID and a last ID that is always added. Each result is wrapped with AdUtils.createAdUnitId.
 */
package com.elrino.firstopen.vsltemplate4.admanager.interstitial

import Gallery.InterSplashDefaultIdEnabledKey
import Gallery.InterSplashLastIdKey
import Gallery.InterSplashLfoIdEnabledKey
import Gallery.InterSplashLfoIdKey
import Gallery.InterSplashMultiDefaultIdEnabledKey
import Gallery.InterSplashMultiIdKey
import Gallery.InterSplashSecondIdEnabledKey
import Gallery.InterSplashSecondIdKey
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.utils.AdUtils
import com.elrino.firstopen.vsltemplate4.VslTemplate4FirstOpenSDK
import com.elrino.firstopen.vsltemplate4.data.prefs.VslTemplate4PrefsManager
import com.elrino.firstopen.vsltemplate4.data.remoteconfig.VslTemplate4RemoteFirstOpenConfiguration
import com.elrino.firstopen.vsltemplate4.data.remoteconfig.configuration

internal object InterstitialUtils {
    fun resolveAdUnitId(): AdUnitId {
        // This check runs before any index is read, so in multi-ID mode indexes 1 to 3 below are
        // in range.
        if (configuration.getBoolean(InterSplashMultiIdKey.INSTANCE)
            && VslTemplate4FirstOpenSDK.configTemplate.splashConfig.interstitialAd.size != 5
        ) {
            throw IllegalArgumentException(
                "[SplashConfig] Please ensure to provide a total of 5 ad units for interstitialAd"
            )
        }
        if (configuration.getBoolean(InterSplashMultiIdKey.INSTANCE)) {
            val prefsManager = VslTemplate4PrefsManager.getInstance()
            val isShowLfo = prefsManager.isShowLfo
            val isShowOnboarding = prefsManager.isShowOnboarding
            // This early path is taken when the language screen shows and onboarding does not. For
            // example, with the LFO flag on and an empty remote ID, the result is
            // [interstitialAd[3], fallback]. With the flag off, it is [fallback].
            if (isShowLfo && !isShowOnboarding) {
                val listIds = if (configuration.getBoolean(InterSplashLfoIdEnabledKey.INSTANCE)) {
                    var fallBackIdInter = configuration.getString(InterSplashLfoIdKey.INSTANCE)
                    if (fallBackIdInter.isEmpty()) {
                        fallBackIdInter = VslTemplate4FirstOpenSDK.configTemplate.splashConfig.interstitialAd[3]
                    }
                    listOf(fallBackIdInter, configuration.fallbackAdUnitId)
                } else {
                    listOf(configuration.fallbackAdUnitId)
                }
                return AdUtils.createAdUnitId(*listIds.toTypedArray())
            }
        }
        // Example: with multi-ID on, default on, second on and both remote IDs empty, the result
        // is [default, interstitialAd[1], interstitialAd[2]].
        val listIds = mutableListOf<String>()
        if (configuration.getBoolean(InterSplashMultiIdKey.INSTANCE)) {
            if (configuration.getBoolean(InterSplashMultiDefaultIdEnabledKey.INSTANCE)) {
                listIds.add(configuration.defaultAdUnitId)
            }
            if (configuration.getBoolean(InterSplashSecondIdEnabledKey.INSTANCE)) {
                var idInterAbo2 = configuration.getString(InterSplashSecondIdKey.INSTANCE)
                if (idInterAbo2.isEmpty()) {
                    idInterAbo2 = VslTemplate4FirstOpenSDK.configTemplate.splashConfig.interstitialAd[1]
                }
                listIds.add(idInterAbo2)
            }
        } else if (configuration.getBoolean(InterSplashDefaultIdEnabledKey.INSTANCE)) {
            listIds.add(configuration.defaultAdUnitId)
        }
        // The last ID is always appended. When it falls back, it uses index 2 if the second-ID
        // flag is on, so it does not repeat index 1; otherwise it uses index 1.
        var idInterAbo3 = configuration.getString(InterSplashLastIdKey.INSTANCE)
        if (idInterAbo3.isEmpty()) {
            idInterAbo3 = if (VslTemplate4RemoteFirstOpenConfiguration.getBoolean(InterSplashSecondIdEnabledKey.INSTANCE)) {
                VslTemplate4FirstOpenSDK.configTemplate.splashConfig.interstitialAd[2]
            } else {
                VslTemplate4FirstOpenSDK.configTemplate.splashConfig.interstitialAd[1]
            }
        }
        listIds.add(idInterAbo3)
        return AdUtils.createAdUnitId(*listIds.toTypedArray())
    }
}
