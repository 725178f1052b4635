/*
 * Decides which native ad the second language screen shows, and records completion analytics on
 * top of the shared language-screen behaviour. getNativeConfig first checks the LFO2 ads condition
 * and the remote ShowNative202Key switch. It then prefers a two-floor preload slot that is already
 * filled, then one that is still loading, and otherwise builds the config from the all-price unit.
 * The matched slot's preload key and priority go into the returned NativeConfig, with the
 * all-price values as the fallback.
 */
package com.elrino.firstopen.vsltemplate3.language

import Gallery.ShowNative202Key

import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.utils.FirebaseAnalyticsUtils
import com.elrino.firstopen.vsltemplate3.admanager.NativeLFOConfig
import com.elrino.firstopen.vsltemplate3.admanager.NativeLFOUtils
import com.elrino.firstopen.vsltemplate3.data.remoteconfig.config

class VslTemplate3Language2Activity : VslTemplate3LanguageActivity() {

    /**
     * Runs from the next-button handler after the selection is stored and the next screen is
     * started. It logs the LFO2 completion event and the shared flow-completion event.
     */
    override fun onLanguageComplete() {
        FirebaseAnalyticsUtils.analytics?.logEvent("complete_lfo2", null)
        FirebaseAnalyticsUtils.logCompleteLfoFlow()
    }

    override fun getNativeConfig(): NativeConfig? {
        // No ad config is returned only when both the LFO2 ads check and the remote
        // ShowNative202Key flag are false.
        val needShowAd = NativeLFOUtils.hasLfo2Ads() || config.getBoolean(ShowNative202Key.INSTANCE)
        if (!needShowAd) {
            return null
        }

        // A finished preload in any of the three slots wins over one still loading. Within each
        // group, the base two-floor slot beats _1, which beats _2.
        val preloadConfig = when {
            NativeLFOUtils.isPreloaded(LFO2_2FLOOR) -> NativeLFOConfig.lfo2TwoFloorConfig
            NativeLFOUtils.isPreloaded(LFO2_2FLOOR_1) -> NativeLFOConfig.lfo2TwoFloor1Config
            NativeLFOUtils.isPreloaded(LFO2_2FLOOR_2) -> NativeLFOConfig.lfo2TwoFloor2Config
            NativeAdPreload.getInstance().isLoading(LFO2_2FLOOR) -> NativeLFOConfig.lfo2TwoFloorConfig
            NativeAdPreload.getInstance().isLoading(LFO2_2FLOOR_1) -> NativeLFOConfig.lfo2TwoFloor1Config
            NativeAdPreload.getInstance().isLoading(LFO2_2FLOOR_2) -> NativeLFOConfig.lfo2TwoFloor2Config
            else -> null
        }
        val currentConfig = NativeLFOConfig.lfo2AllPriceConfig
        var adUnitIds = currentConfig.adUnitId
        preloadConfig?.let {
            // With the remote flag on, the slot's unit id becomes the first of a pair and the
            // all-price unit id the second, e.g. slot unit A and all-price unit B give
            // AdUnitIdDouble(A, B). With the flag off, only the slot's own id is used. Both casts
            // require AdUnitIdSingle configs.
            val isNeedReload = config.getBoolean(ShowNative202Key.INSTANCE)
            adUnitIds = if (isNeedReload) {
                AdUnitId.AdUnitIdDouble(
                    (it.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (adUnitIds as AdUnitId.AdUnitIdSingle).adUnitId
                )
            } else {
                it.adUnitId
            }
        } ?: run {
            // With no matching slot, the two-floor unit is paired ahead of the all-price unit only
            // when LFO2 ads exist. Otherwise the all-price unit id is used alone.
            val isHas2Floors = NativeLFOUtils.hasLfo2Ads()
            if (isHas2Floors) {
                val currentConfig = NativeLFOConfig.lfo2TwoFloorConfig
                adUnitIds = AdUnitId.AdUnitIdDouble(
                    (currentConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (adUnitIds as AdUnitId.AdUnitIdSingle).adUnitId
                )
            }
        }
        // The cacheable flag repeats the condition checked on entry, so it is true on every
        // non-null return.
        return NativeConfig(
            adUnitId = adUnitIds,
            priority = preloadConfig?.priority ?: currentConfig.priority,
            preloadKey = preloadConfig?.preloadKey ?: "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE",
            cacheable = NativeLFOUtils.hasLfo2Ads() || config.getBoolean(ShowNative202Key.INSTANCE)
        )
    }

    private companion object {
        /**
         * Preload keys probed, in this order, for a slot that is filled or loading.
         */
        const val LFO2_2FLOOR = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR"
        const val LFO2_2FLOOR_1 = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1"
        const val LFO2_2FLOOR_2 = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2"
    }
}
