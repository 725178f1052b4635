/*
 * Runs the second language screen, which logs completion events and picks a native ad setup from
 * whatever LFO2 preloads exist. getNativeConfig takes the floor that is ready first, or else one
 * still loading, and merges it with the all-price config into one NativeConfig. It returns null
 * when neither preloading nor the 202 flag is on.
 */
package com.elrino.firstopen.vsltemplate2.language

import Gallery.ShowNative202Key
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.utils.FirebaseAnalyticsUtils
import com.elrino.firstopen.vsltemplate2.admanager.NativeLFOConfig
import com.elrino.firstopen.vsltemplate2.admanager.NativeLFOUtils
import com.elrino.firstopen.vsltemplate2.data.remoteconfig.configuration

internal class VslTemplate2Language2Activity : VslTemplate2LanguageActivity() {

    override fun onLanguageListLoaded() {
        FirebaseAnalyticsUtils.analytics?.logEvent("complete_lfo2", null)
        FirebaseAnalyticsUtils.logCompleteLfoFlow()
    }

    override fun getNativeConfig(): NativeConfig? {
        val hasPreload = NativeLFOUtils.isLfoPreloadEnabled()
        // With neither preloading nor the 202 flag on, no native ad is shown.
        return if (hasPreload || configuration.getBoolean(ShowNative202Key.INSTANCE)) {
            // Ready ads are checked before in-flight loads, each in the order 2FLOOR, _1, _2; if
            // none match, no floor is picked.
            val preloadNativeLfoConfig = if (NativeLFOUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")) {
                NativeLFOConfig.getNativeLfo2FloorConfig()
            } else if (NativeLFOUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")) {
                NativeLFOConfig.getNativeLfo2Floor1Config()
            } else if (NativeLFOUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")) {
                NativeLFOConfig.getNativeLfo2Floor2Config()
            } else if (NativeAdPreload.getInstance().isLoading("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")) {
                NativeLFOConfig.getNativeLfo2FloorConfig()
            } else if (NativeAdPreload.getInstance().isLoading("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")) {
                NativeLFOConfig.getNativeLfo2Floor1Config()
            } else if (NativeAdPreload.getInstance().isLoading("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")) {
                NativeLFOConfig.getNativeLfo2Floor2Config()
            } else {
                null
            }
            // Example: _1 ready and the 202 flag on gives AdUnitIdDouble(floor1 id, all-price id)
            // with floor1's priority and preload key.
            val allPrice = NativeLFOConfig.getNativeLfoAllPriceConfig().let { config ->
                val adUnitId = if (preloadNativeLfoConfig != null) {
                    if (configuration.getBoolean(ShowNative202Key.INSTANCE)) {
                        // The casts need both configs to hold a single ad unit id, or they throw.
                        AdUnitId.AdUnitIdDouble(
                            (preloadNativeLfoConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                            (config.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                        )
                    } else {
                        preloadNativeLfoConfig.adUnitId
                    }
                } else if (NativeLFOUtils.isLfoPreloadEnabled()) {
                    // With no floor picked but preloading on, the 2FLOOR id is paired with the
                    // all-price id.
                    AdUnitId.AdUnitIdDouble(
                        (NativeLFOConfig.getNativeLfo2FloorConfig().adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                        (config.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                    )
                } else {
                    // Otherwise the all-price id is used alone.
                    config.adUnitId
                }
                // Priority and preload key come from the picked floor, or else from the all-price
                // defaults; the last flag is true when preloading or the 202 flag is on.
                NativeConfig(
                    adUnitId,
                    preloadNativeLfoConfig?.priority ?: config.priority,
                    preloadNativeLfoConfig?.preloadKey ?: "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE",
                    NativeLFOUtils.isLfoPreloadEnabled() || configuration.getBoolean(ShowNative202Key.INSTANCE)
                )
            }
            allPrice
        } else {
            null
        }
    }
}
