package com.elrino.firstopen.vsltemplate2.admanager

import Gallery.InterstitialEnabledKey
import Gallery.Interstitial1IdKey
import Gallery.Show102SplNInterIdKey
import Gallery.MultiInterKey
import Gallery.Show102SplKey
import Gallery.SplashInterstitialHighKey
import Gallery.Show102SplNInterKey
import Gallery.SplashInterIdKey
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.utils.AdUtils
import com.elrino.firstopen.vsltemplate2.VslTemplate2FirstOpenSDK
import com.elrino.firstopen.vsltemplate2.data.prefs.VslTemplate2PrefsManager
import com.elrino.firstopen.vsltemplate2.data.remoteconfig.configuration
import com.elrino.firstopen.vsltemplate2.data.remoteconfig.VslTemplate2RemoteFirstOpenConfiguration

/**
 * Utility for interstitial ad helpers tailored to the VslTemplate2 module.
 *
 * Centralizes interstitial ad unit resolution including ad unit building and priority ordering.
 */
object InterstitialUtils {
    /**
     * Returns interstitial ad unit ID, prioritizing the LFO interstitial when enabled.
     *
     * Logic priority:
     * 1. If InterstitialEnabledKey is on, the LFO is shown and onboarding is not:
     *    - MultiInterKey on: [Interstitial1IdKey (or splash ad unit 3), LFO interstitial]
     *    - Otherwise: [LFO interstitial]
     * 2. Otherwise:
     *    - If InterstitialEnabledKey is on: the high interstitial when SplashInterstitialHighKey is on,
     *      then Show102SplNInterIdKey (or splash ad unit 1) when Show102SplNInterKey is on
     *    - Else: the high interstitial when Show102SplKey is on
     *    - Finally SplashInterIdKey, or splash ad unit 2 / 1 depending on Show102SplNInterKey
     *
     * @return AdUnitId for the interstitial ad.
     */
    fun getInterstitialAdUnitId(): AdUnitId {
        // The size check runs only when InterstitialEnabledKey is on, and fails before any of the
        // fixed indexes up to 3 below are read.
        if (configuration.getBoolean(InterstitialEnabledKey.INSTANCE) &&
            VslTemplate2FirstOpenSDK.configTemplate.splashConfig.interstitialAd.size != 5
        ) {
            throw IllegalArgumentException(
                "[SplashConfig] Please ensure to provide a total of 5 ad units for interstitialAd",
            )
        }

        if (configuration.getBoolean(InterstitialEnabledKey.INSTANCE)) {
            val preferences = VslTemplate2PrefsManager.getInstance()
            // This branch returns early, so the high and splash units are never added while the
            // LFO is shown and onboarding is not.
            if (preferences.isShowLfo && !preferences.isShowOnboarding) {
                val adUnitIds = if (configuration.getBoolean(MultiInterKey.INSTANCE)) {
                    listOf(
                        configuration.getString(Interstitial1IdKey.INSTANCE).ifEmpty {
                            VslTemplate2FirstOpenSDK.configTemplate.splashConfig.interstitialAd[3]
                        },
                        configuration.interstitialLfoAdUnitId,
                    )
                } else {
                    listOf(configuration.interstitialLfoAdUnitId)
                }
                // Ad units are passed in list order, with Interstitial1 ahead of the LFO unit.
                return AdUtils.createAdUnitId(*adUnitIds.toTypedArray())
            }
        }

        // Example: with the enabled, high and spl_n_inter flags on and both remote IDs empty, the
        // list is [high, ids[1], ids[2]].
        val adUnitIds = mutableListOf<String>()
        // High-priority ad units: Splash Interstitial High and spl_n_inter
        if (configuration.getBoolean(InterstitialEnabledKey.INSTANCE)) {
            if (configuration.getBoolean(SplashInterstitialHighKey.SHOW_102_SPL_INTER_HIGH)) {
                adUnitIds.add(configuration.interstitialHighAdUnitId)
            }
            if (configuration.getBoolean(Show102SplNInterKey.SHOW_102_SPL_N_INTER_HIGH1)) {
                adUnitIds.add(
                    configuration.getString(Show102SplNInterIdKey.INSTANCE).ifEmpty {
                        VslTemplate2FirstOpenSDK.configTemplate.splashConfig.interstitialAd[1]
                    },
                )
            }
        } else if (configuration.getBoolean(Show102SplKey.INSTANCE)) {
            adUnitIds.add(configuration.interstitialHighAdUnitId)
        }
        // Last ad unit: Splash Interstitial
        val splInter = configuration.getString(SplashInterIdKey.SPLASH_INTER_KEY).ifEmpty {
            // Choosing index 2 when spl_n_inter is on keeps this unit distinct from the index-1
            // fallback that may already have been added above.
            if (VslTemplate2RemoteFirstOpenConfiguration.getBoolean(Show102SplNInterKey.SHOW_102_SPL_N_INTER_HIGH1)) {
                VslTemplate2FirstOpenSDK.configTemplate.splashConfig.interstitialAd[2]
            } else {
                VslTemplate2FirstOpenSDK.configTemplate.splashConfig.interstitialAd[1]
            }
        }
        // The splash unit is always appended last, so the list is never empty.
        adUnitIds.add(splInter)
        return AdUtils.createAdUnitId(*adUnitIds.toTypedArray())
    }
}
