package com.elrino.firstopen.vsltemplate2.admanager

import Gallery.Lfo2AllPriceKey
import Gallery.Lfo2Floor2Key
import Gallery.Lfo2FloorKey
import Gallery.Lfo2Floor1Key
import com.ads.control.helper.adnative.params.NativeResult
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.core.ads.preloadNativeAd
import com.elrino.firstopen.vsltemplate2.data.remoteconfig.configuration
import com.elrino.firstopen.vsltemplate2.language.VslTemplate2Language1Activity

/**
 * Utility class for LFO native ad preloading logic.
 *
 * Consolidates LFO-related preloading checks to avoid duplication.
 */
internal object NativeLFOUtils {
    /**
     * Checks if any LFO floor flag is enabled.
     *
     * @return true if LFO2 floor, floor1, or floor2 is enabled
     */
    fun isLfoPreloadEnabled(): Boolean =
        configuration.getBoolean(Lfo2FloorKey.INSTANCE) ||
            configuration.getBoolean(Lfo2Floor1Key.INSTANCE) ||
            configuration.getBoolean(Lfo2Floor2Key.INSTANCE)

    /**
     * Checks if a preloaded ad already exists for the given key.
     *
     * @param preloadKey The preload key to check
     * @return true if a preloaded ad exists for the given key
     */
    fun hasPreloadedAd(preloadKey: String): Boolean {
        // True only when the preload holds at least one ad for this key.
        return NativeAdPreload.getInstance().getPreloadedAds(preloadKey).isNotEmpty()
    }

    /**
     * Preloads LFO ads based on enabled flags and existing preloads.
     *
     * Logic:
     * - If LFO 2-floor or floor1 is already preloaded, nothing is preloaded
     * - If all_price and floor2 are enabled: preload floor2, and if floor2 fails → all_price
     * - If all_price enabled but floor2 not: preload all_price
     * - If floor2 enabled but all_price not: preload floor2
     *
     * @param activity The activity to pass to NativeAdPreload
     */
    suspend fun preloadLfoAds(activity: VslTemplate2Language1Activity) {
        // If LFO 2-floor or floor1 is already preloaded, use it (priority)
        val hasLfo2Floor = hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
        // These keys must equal the preload keys set in NativeLFOConfig.
        val hasLfo2Floor1 = hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")

        // Only existing preloads stop this path; the 2-floor and floor1 flags are not read here,
        // and those ads are never preloaded by this method.
        if (hasLfo2Floor || hasLfo2Floor1) {
            // Already preloaded, no need to preload again
            return
        }

        val isAllPrice = configuration.getBoolean(Lfo2AllPriceKey.INSTANCE)
        val isFloor2 = configuration.getBoolean(Lfo2Floor2Key.INSTANCE)

        // With neither all_price nor floor2 enabled, no branch matches and nothing is preloaded.
        when {
            // Case: all_price enabled but floor2 not → preload only all_price
            isAllPrice && !isFloor2 -> NativeAdPreload.getInstance()
                .preloadNativeAd(activity, NativeLFOConfig.getNativeLfoAllPriceConfig())

            // Case: all_price not enabled but floor2 is → preload only floor2
            !isAllPrice && isFloor2 -> NativeAdPreload.getInstance()
                .preloadNativeAd(activity, NativeLFOConfig.getNativeLfo2Floor2Config())

            // Case: both enabled → preload floor2, fall back to all_price if floor2 has no ad
            isAllPrice && isFloor2 -> {
                // The fallback below is decided from whatever is loaded for floor2 once this call
                // returns.
                NativeAdPreload.getInstance()
                    .preloadNativeAd(activity, NativeLFOConfig.getNativeLfo2Floor2Config())
                val lfo2Floor2Reloaded: NativeResult.Loaded? = NativeAdPreload.getInstance().getLoadedAd(
                    "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2",
                )
                // A missing result and a result without a native ad both count as floor2 failing.
                val needsFallback =
                    lfo2Floor2Reloaded == null || lfo2Floor2Reloaded.nativeAd == null
                if (needsFallback) {
                    NativeAdPreload.getInstance()
                        .preloadNativeAd(activity, NativeLFOConfig.getNativeLfoAllPriceConfig())
                }
            }
        }
    }
}
