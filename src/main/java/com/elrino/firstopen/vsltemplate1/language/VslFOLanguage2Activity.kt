/*
 * Runs the second language-selection screen and builds its native ad config from whichever
 * second-screen ad is ready. It prefers a floor that is already preloaded, then one that is still
 * loading. When the high-floor flag is on, it merges that floor's unit with the all-price unit.
 * Completion of this screen and of the whole flow is logged after setup.
 */
package com.elrino.firstopen.vsltemplate1.language

import Gallery.ShowLfo2NativeKey

import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.utils.FirebaseAnalyticsUtils
import com.elrino.firstopen.vsltemplate1.admanager.NativeLFOConfig
import com.elrino.firstopen.vsltemplate1.admanager.NativeLFOUtils
import com.elrino.firstopen.vsltemplate1.data.remoteconfig.remoteConfiguration

internal class VslFOLanguage2Activity : VslFOLanguageActivity() {
    override fun onPostSetup() {
        // Nothing is logged when analytics is null.
        FirebaseAnalyticsUtils.analytics?.logEvent("complete_lfo2", null)
        FirebaseAnalyticsUtils.logCompleteLfoFlow()
    }

    /**
     * Returns null unless some LFO native is enabled or the high-floor flag is on. In either of
     * those cases it always returns a newly built config.
     */
    override fun getNativeConfig(): NativeConfig? {
        var nativeConfig: NativeConfig? = null
        if (NativeLFOUtils.isAnyLfoEnabled() || remoteConfiguration.getBoolean(ShowLfo2NativeKey.SHOW_LFO2_NATIVE_HIGH1)) {
            // Checks run in order: the preloaded keys first (base floor, floor 1, floor 2), then
            // the same keys while still loading. For example, if floor 1 is preloaded and the base
            // floor is only loading, floor 1 is picked.
            nativeConfig = when {
                NativeLFOUtils.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> NativeLFOConfig.createLfo2FloorConfig()
                NativeLFOUtils.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") ->
                    NativeLFOConfig.createLfo2Floor1Config()

                NativeLFOUtils.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") ->
                    NativeLFOConfig.createLfo2Floor2Config()

                NativeAdPreload.getInstance()
                    .isLoading("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") ->
                    NativeLFOConfig.createLfo2FloorConfig()

                NativeAdPreload.getInstance().isLoading(
                    "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1"
                ) -> NativeLFOConfig.createLfo2Floor1Config()

                NativeAdPreload.getInstance().isLoading(
                    "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2"
                ) -> NativeLFOConfig.createLfo2Floor2Config()

                else -> {
                    null
                }
            }
            // The all-price config supplies the fallback unit id and priority when no floor
            // matched.
            val config2 = NativeLFOConfig.createLfo2AllPriceConfig()
            var adUnitId = config2.adUnitId
            if (nativeConfig != null) {
                // With the high flag on, the chosen floor's unit comes first and the all-price
                // unit second in a double id. Both casts require single ids and throw otherwise.
                adUnitId = if (remoteConfiguration.getBoolean(ShowLfo2NativeKey.SHOW_LFO2_NATIVE_HIGH1)) {
                    val adUnitId1 = nativeConfig.adUnitId
                    AdUnitId.AdUnitIdDouble(
                        (adUnitId1 as AdUnitId.AdUnitIdSingle).adUnitId,
                        (adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                    )
                } else {
                    // Without the high flag, only the chosen floor's unit is used, and the
                    // all-price unit is dropped.
                    nativeConfig.adUnitId
                }
            } else {
                // When no floor was found and LFO is enabled, the base floor unit is paired with
                // the all-price unit. Otherwise, with only the high flag on, the all-price unit
                // stays alone.
                if (NativeLFOUtils.isAnyLfoEnabled()) {
                    val adUnitId1 = NativeLFOConfig.createLfo2FloorConfig().adUnitId
                    adUnitId = AdUnitId.AdUnitIdDouble(
                        (adUnitId1 as AdUnitId.AdUnitIdSingle).adUnitId,
                        (adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                    )
                }
            }
            // cacheable is always true here, since this branch runs only under the same
            // condition; with no floor found, the preload key falls back to the all-price key.
            nativeConfig = NativeConfig(
                adUnitId = adUnitId,
                priority = nativeConfig?.priority ?: config2.priority,
                preloadKey = nativeConfig?.preloadKey ?: "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE",
                cacheable = NativeLFOUtils.isAnyLfoEnabled() || remoteConfiguration.getBoolean(ShowLfo2NativeKey.SHOW_LFO2_NATIVE_HIGH1)
            )
        }
        return nativeConfig
    }
}
