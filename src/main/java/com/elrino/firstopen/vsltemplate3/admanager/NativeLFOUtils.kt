package com.elrino.firstopen.vsltemplate3.admanager

import Gallery.ShowLfo2AllPriceKey
import Gallery.ShowLfo2TwoFloorKey
import Gallery.ShowLfo2TwoFloor1Key
import Gallery.ShowLfo2TwoFloor2Key
import Gallery.Show201Lfo1NativeHighKey
import Gallery.Show201Lfo1NativeHigh2Key
import Gallery.Show201Lfo1NativeHighKey2

import android.app.Activity

import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.core.ads.preloadNativeAd
import com.elrino.firstopen.vsltemplate3.data.remoteconfig.config
import com.elrino.firstopen.vsltemplate3.language.VslTemplate3Language1Activity

/**
 * LFO related utility functions for Native Ads.
 *
 * This object provides methods to check the state of native ad preloads,
 * manage preloading sequences, and check which LFO native ads
 * are enabled by remote configuration.
 */
object NativeLFOUtils {
    /**
     * Checks if a native ad has been preloaded for a given key.
     *
     * @param key The preload key to check.
     * @return `true` if the ad is preloaded and available, `false` otherwise.
     */
    fun isPreloaded(key: String): Boolean {
        val preload = NativeAdPreload.getInstance()
        return preload.getPreloadedAds(key).isNotEmpty()
    }

    /**
     * Preloads an LFO1 native ad for a specific key using its configuration.
     *
     * @param activity The activity required by the preloading mechanism.
     * @param key The preload key of the ad to be preloaded.
     */
    fun preloadForKey(activity: Activity, key: String) {
        // getConfigForKey maps only LFO1 keys, so an LFO2 key preloads the LFO1 all-price config.
        val preload = NativeAdPreload.getInstance()
        preload
            .preloadNativeAd(activity, NativeLFOConfig.getConfigForKey(key))
    }

    /**
     * Checks if any of the LFO1 2-floor native ads are enabled
     * based on remote configuration.
     *
     * @return `true` if at least one of them is configured to be shown, `false` otherwise.
     */
    fun hasLfo1Ads(): Boolean =
            config.getBoolean(Show201Lfo1NativeHighKey2.INSTANCE) ||
            config.getBoolean(Show201Lfo1NativeHighKey.SHOW_201_LFO1_NATIVE_HIGH) ||
            config.getBoolean(Show201Lfo1NativeHigh2Key.SHOW_201_LFO1_NATIVE_HIGH2)


    /**
     * Checks if any of the LFO2 2-floor native ads are enabled
     * based on remote configuration.
     *
     * @return `true` if at least one of them is configured to be shown, `false` otherwise.
     */
    fun hasLfo2Ads(): Boolean =
        config.getBoolean(ShowLfo2TwoFloorKey.INSTANCE) ||
                    config.getBoolean(ShowLfo2TwoFloor1Key.INSTANCE) ||
                    config.getBoolean(ShowLfo2TwoFloor2Key.INSTANCE)

    /**
     * Manages the preloading sequence for LFO1 native ads on the Splash screen.
     */
    suspend fun loadLfo1ForSplash(
        activity: Activity,
        key: String,
        key2: String
    ){

        // Both configs are built fresh, so cacheable reflects the current remote flags.
        val key1LfoConfig = NativeLFOConfig.getConfigForKey(key)
        val key2LfoConfig = NativeLFOConfig.getConfigForKey(key2)

        val key2Cachable = key2LfoConfig.cacheable
        val key1Cachable = key1LfoConfig.cacheable


        // Only the first key is enabled
        if (key1Cachable && !key2Cachable) {
            preloadForKey(activity, key)
            return
        }

        // Reached only if at least one key is off; when both are off, nothing is preloaded.
        if (!key1Cachable || !key2Cachable) {
            // Only the second key is enabled
            if (!key1Cachable && key2Cachable) {
                preloadForKey(activity, key2)
            }
            return
        }

        // Both enabled: preload the first key, fall back to the second if it yields no ad
        preloadForKey(activity, key)

        // preloadForKey marks the key as loading before it returns, so this lookup waits for that
        // load to end. A null result, or one whose nativeAd is null, makes the second key load.
        val preOneFloor = NativeAdPreload.getInstance().getLoadedAd(key)

        if (preOneFloor?.nativeAd == null) {
            preloadForKey(activity, key2)
        }

    }

    /**
     * Manages the preloading sequence for LFO2 native ads on the Language screen.
     */
    suspend fun loadLfo2ForLanguage(activity: VslTemplate3Language1Activity) {

        // Only 2FLOOR and 2FLOOR_1 are checked here, while the code below requests 2FLOOR_2 and
        // ALL_PRICE.
        val isLanguageAdLoaded2F = isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")

        val isLanguageAdLoadedAll = isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")

        if (isLanguageAdLoaded2F || isLanguageAdLoadedAll) {

            return
        }

        val showAll1F = config.getBoolean(ShowLfo2AllPriceKey.INSTANCE)
        // The 2-floor branch is gated by ShowLfo2TwoFloor2Key and no other 2-floor flag.
        val show2F = config.getBoolean(ShowLfo2TwoFloor2Key.INSTANCE)

        // When both flags are off, no branch runs and nothing is preloaded.
        if (showAll1F && show2F) {
            // Sequential: load 2F first, then All Price if needed
            val preload = NativeAdPreload.getInstance()
            preload
                .preloadNativeAd(
                    activity,
                    NativeLFOConfig.lfo2TwoFloor2Config
                )
            // As in the LFO1 flow, a null result or a null nativeAd makes the all-price config load as
            // the fallback.
            val preOneFloor =
                NativeAdPreload.getInstance().getLoadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")

            // If 2F is NOT loaded, then try to load All Price
            if (preOneFloor?.nativeAd == null) {
                NativeAdPreload.getInstance().preloadNativeAd(activity, NativeLFOConfig.lfo2AllPriceConfig)
            }
        } else if (showAll1F && !show2F) {
            NativeAdPreload.getInstance().preloadNativeAd(activity, NativeLFOConfig.lfo2AllPriceConfig)
        } else if (!showAll1F && show2F) {
            NativeAdPreload.getInstance().preloadNativeAd(activity, NativeLFOConfig.lfo2TwoFloor2Config)
        }
    }
}
