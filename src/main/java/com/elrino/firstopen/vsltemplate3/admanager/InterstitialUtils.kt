/*
 * Builds the ordered interstitial ad unit id list for the splash from remote-config flags, falling
 * back to splashConfig.interstitialAd ids. When interstitials are on and the prefs show LFO but
 * not onboarding, a language-flow list is returned early. Otherwise the splash high-floor ids come
 * first and the plain interstitial id comes last.
 */
package com.elrino.firstopen.vsltemplate3.admanager

import Gallery.InterstitialAdId1Key
import Gallery.InterstitialAdIdKey
import Gallery.Show102SplInterHighKey
import Gallery.Show102SplOInterHighKey
import Gallery.ShowInterHighKey
import Gallery.ShowInterstitialKey
import Gallery.ShowSplInterHighKey
import Gallery.SplashInterHigh1IdKey

import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.utils.AdUtils
import com.elrino.firstopen.vsltemplate3.VslTemplate3FirstOpenSDK
import com.elrino.firstopen.vsltemplate3.data.prefs.VslTemplate3PrefsManager
import com.elrino.firstopen.vsltemplate3.data.remoteconfig.config
import com.elrino.firstopen.vsltemplate3.data.remoteconfig.VslTemplate3RemoteFirstOpenConfiguration

/**
 * Interstitial Ad-related utility functions.
 *
 */
object InterstitialUtils {
    fun getInterstitialAdUnitId(): AdUnitId {
        // When interstitials are enabled remotely, exactly five local ids are required because
        // indices 1 to 3 are read below. If that fails, require throws IllegalArgumentException
        // with this message.
        require(
            !config.getBoolean(ShowInterstitialKey.INSTANCE) || VslTemplate3FirstOpenSDK.configTemplate.splashConfig!!.interstitialAd.size == 5
        ) {
            """
[SplashConfig] Please ensure to provide a total of 5 ad units for interstitialAd
            """.trimIndent()
        }

        if (config.getBoolean(ShowInterstitialKey.INSTANCE)) {
            val prefsManager = VslTemplate3PrefsManager.getInstance()
            if (prefsManager.isShowLfo && !prefsManager.isShowOnboarding) {
                // With the 102 flag on, the list is [remote id 1 or local index 3, LFO id]. With
                // it off, the list holds only the LFO id.
                val keyLanguage = if (config.getBoolean(Show102SplOInterHighKey.INSTANCE)) {
                    listOf(
                        config.getString(InterstitialAdId1Key.INSTANCE).ifEmpty {
                            VslTemplate3FirstOpenSDK.configTemplate.splashConfig!!.interstitialAd[3]
                        },
                        config.getInterstitialLfoAdId()
                    )
                } else {
                    listOf(config.getInterstitialLfoAdId())
                }
                return AdUtils.createAdUnitId(*keyLanguage.toTypedArray())
            }
        }

        // Ids are added in priority order. For example, with both high flags on the list is [high
        // id, high-1 id, interstitial id].
        val keySplash = ArrayList<String>()
        if (config.getBoolean(ShowInterstitialKey.INSTANCE)) {
            if (config.getBoolean(ShowSplInterHighKey.SHOW_SPL_INTER_HIGH_KEY)) {
                keySplash.add(config.getSplashInterHighAdId())
            }
            if (config.getBoolean(Show102SplInterHighKey.INSTANCE)) {
                keySplash.add(
                    config.getString(SplashInterHigh1IdKey.INSTANCE).ifEmpty {
                        VslTemplate3FirstOpenSDK.configTemplate.splashConfig!!.interstitialAd[1]
                    }
                )
            }
        } else if (config.getBoolean(ShowInterHighKey.INSTANCE)) {
            keySplash.add(config.getSplashInterHighAdId())
        }

        // The fallback index follows the 102 flag, read here through the remote configuration
        // object. Index 2 is used when the flag is set, and index 1 otherwise.
        val interstitialAdId = config.getString(InterstitialAdIdKey.INSTANCE).ifEmpty {
            if (VslTemplate3RemoteFirstOpenConfiguration.getBoolean(Show102SplInterHighKey.INSTANCE)) {
                VslTemplate3FirstOpenSDK.configTemplate.splashConfig!!.interstitialAd[2]
            } else {
                VslTemplate3FirstOpenSDK.configTemplate.splashConfig!!.interstitialAd[1]
            }
        }
        keySplash.add(interstitialAdId)

        return AdUtils.createAdUnitId(*keySplash.toTypedArray())
    }
}
