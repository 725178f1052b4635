/*
 * Decides which language-screen native ads to preload by reading remote switches and the shared
 * NativeAdPreload instance. It obtains each NativeConfig from NativeLFOConfig, whose preload keys
 * must match the strings checked here.
 */
package com.elrino.firstopen.vsltemplate1.admanager

import Gallery.Lfo2AllPriceKey
import Gallery.Lfo2Floor1Key
import Gallery.Lfo2Floor2Key
import Gallery.Lfo2FloorKey
import com.ads.control.helper.adnative.params.NativeResult
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.core.ads.preloadNativeAd
import com.elrino.firstopen.vsltemplate1.data.remoteconfig.remoteConfiguration
import com.elrino.firstopen.vsltemplate1.language.VslFOLanguage1Activity

object NativeLFOUtils {

    /**
     * Returns true if any of the LFO2 floor native ads is enabled via remote config.
     */
    fun isAnyLfoEnabled(): Boolean {
        val remoteConfig = remoteConfiguration
        // Only the three floor switches are read, so with just the AllPrice switch on this returns
        // false.
        return remoteConfig.getBoolean(Lfo2FloorKey.INSTANCE) ||
                remoteConfig.getBoolean(Lfo2Floor1Key.INSTANCE) ||
                remoteConfig.getBoolean(Lfo2Floor2Key.INSTANCE)
    }

    /**
     * Returns true if at least one ad is preloaded with the given key.
     */
    fun isPreloaded(preloadKey: String): Boolean {
        return NativeAdPreload.getInstance().getPreloadedAds(preloadKey).isNotEmpty()
    }

    /**
     * Preloads LFO native ads according to remote config, with fallback to AllPrice ad.
     */
    internal suspend fun preloadLfoNative(lfoNativeHolder: VslFOLanguage1Activity) {
        val has2FloorLfo =
            isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
        val has1FloorLfo =
            isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")
        // Nothing is requested when either of the first two floor keys already holds a preloaded
        // ad, so repeated calls return at this point.
        if (has2FloorLfo || has1FloorLfo) return

        val remoteConfig = remoteConfiguration
        when {
            // With both AllPrice and Floor2 on, Floor2 is requested first and AllPrice only as a
            // fallback. With just one of them on, only that one is requested. With neither on,
            // nothing is loaded.
            remoteConfig.getBoolean(Lfo2AllPriceKey.INSTANCE) &&
                    remoteConfig.getBoolean(Lfo2Floor2Key.INSTANCE) -> {
                NativeAdPreload.getInstance().preloadNativeAd(
                    lfoNativeHolder, NativeLFOConfig.createLfo2Floor2Config(),
                )
                val preloaded =
                    NativeAdPreload.getInstance()
                        .getLoadedAd(
                            "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2"
                        )
                // The loaded result is checked right after the Floor2 request. Only a Loaded
                // result with a non-null ad skips the AllPrice request.
                if (preloaded is NativeResult.Loaded && preloaded.nativeAd != null) {
                    return
                }
                NativeAdPreload.getInstance().preloadNativeAd(
                    lfoNativeHolder, NativeLFOConfig.createLfo2AllPriceConfig(),
                )
            }

            remoteConfig.getBoolean(Lfo2AllPriceKey.INSTANCE) -> {
                NativeAdPreload.getInstance().preloadNativeAd(
                    lfoNativeHolder, NativeLFOConfig.createLfo2AllPriceConfig(),
                )
            }

            remoteConfig.getBoolean(Lfo2Floor2Key.INSTANCE) -> {
                NativeAdPreload.getInstance().preloadNativeAd(
                    lfoNativeHolder, NativeLFOConfig.createLfo2Floor2Config(),
                )
            }
        }
    }
}
