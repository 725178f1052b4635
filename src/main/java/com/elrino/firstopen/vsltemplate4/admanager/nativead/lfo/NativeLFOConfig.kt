/*
 * Builds the NativeConfig for each native ad slot on the two LFO screens, reading the language
 * template and remote configuration fresh on every call. LFO1 builders take ad unit ids from
 * nativeAd1 and resolve layout against splashLayout. LFO2 builders use nativeAd2 and
 * onboardingLayout instead. Every config sets autoReload, leaves resId null, and takes cacheable
 * from its own remote flag, which loadLfo1Ads in NativeLFOUtils reads to choose what to preload.
 * getConfigForKey maps a preload key string back to a builder.
 */
package com.elrino.firstopen.vsltemplate4.admanager.nativead.lfo

import Gallery.Show201Lfo1NativeHigh1Key
import Gallery.Show201Lfo1NativeHigh2Key
import Gallery.ShowLfo1NativeFloorKey
import Gallery.ShowLfo2NativeAllPriceKey
import Gallery.ShowLfo2NativeFloorKey
import Gallery.ShowLfo2NativeHigh2Key
import Gallery.ShowLfo2NativeKey
import Gallery.ShowNative201Key

import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.utils.AdUtils
import com.elrino.firstopen.vsltemplate4.VslTemplate4FirstOpenSDK
import com.elrino.firstopen.vsltemplate4.data.remoteconfig.configuration

object NativeLFOConfig {

    // ── LFO1 ─────────────────────────────────────────────────────────────────
    fun getLfo1AllPriceConfig(): NativeConfig {
        // Uses first(), the same index 0 that getLfo1FloorConfig uses, so the two configs differ
        // only in preload key and cacheable flag. first() throws NoSuchElementException if
        // nativeAdIds is empty.
        val config = VslTemplate4FirstOpenSDK.configTemplate.languageConfig.nativeAd1
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(config.nativeAdIds.first()),
            priority = config.resolveLayoutId(configuration.splashLayout),
            resId = null,
            autoReload = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE",
            cacheable = configuration.getBoolean(ShowNative201Key.SHOW_NATIVE_201)
        )
    }

    /**
     * This builder uses index 1 and the next one uses index 2, so nativeAdIds must hold at least
     * three ids or the list access throws.
     */
    fun getLfo1Floor1Config(): NativeConfig {
        val config = VslTemplate4FirstOpenSDK.configTemplate.languageConfig.nativeAd1
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(config.nativeAdIds[1]),
            priority = config.resolveLayoutId(configuration.splashLayout),
            resId = null,
            autoReload = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1",
            cacheable = configuration.getBoolean(Show201Lfo1NativeHigh1Key.INSTANCE)
        )
    }

    fun getLfo1Floor2Config(): NativeConfig {
        val config = VslTemplate4FirstOpenSDK.configTemplate.languageConfig.nativeAd1
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(config.nativeAdIds[2]),
            priority = config.resolveLayoutId(configuration.splashLayout),
            resId = null,
            autoReload = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2",
            cacheable = configuration.getBoolean(Show201Lfo1NativeHigh2Key.SHOW_201_LFO1_NATIVE_HIGH2)
        )
    }

    fun getLfo1FloorConfig(): NativeConfig {
        val config = VslTemplate4FirstOpenSDK.configTemplate.languageConfig.nativeAd1
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(config.nativeAdIds[0]),
            priority = config.resolveLayoutId(configuration.splashLayout),
            resId = null,
            autoReload = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR",
            cacheable = configuration.getBoolean(ShowLfo1NativeFloorKey.INSTANCE)
        )
    }

    // ── LFO2 ─────────────────────────────────────────────────────────────────
    fun getLfo2AllPriceConfig(): NativeConfig {
        // The LFO2 all-price slot reads its own index 3, so nativeAd2 needs at least four ids for
        // this builder to run without an index error.
        val config = VslTemplate4FirstOpenSDK.configTemplate.languageConfig.nativeAd2
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(config.nativeAdIds[3]),  // index 3 = ALL_PRICE
            priority = config.resolveLayoutId(configuration.onboardingLayout),
            resId = null,
            autoReload = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE",
            cacheable = configuration.getBoolean(ShowLfo2NativeAllPriceKey.INSTANCE)
        )
    }

    fun getLfo2Floor1Config(): NativeConfig {
        val config = VslTemplate4FirstOpenSDK.configTemplate.languageConfig.nativeAd2
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(config.nativeAdIds[1]),
            priority = config.resolveLayoutId(configuration.onboardingLayout),
            resId = null,
            autoReload = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1",
            cacheable = configuration.getBoolean(ShowLfo2NativeKey.SHOW_LFO2_NATIVE_HIGH1)
        )
    }

    fun getLfo2Floor2Config(): NativeConfig {
        val config = VslTemplate4FirstOpenSDK.configTemplate.languageConfig.nativeAd2
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(config.nativeAdIds[2]),
            priority = config.resolveLayoutId(configuration.onboardingLayout),
            resId = null,
            autoReload = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2",
            cacheable = configuration.getBoolean(ShowLfo2NativeHigh2Key.INSTANCE)
        )
    }

    /**
     * The LFO2 floor and floor1 keys are only checked through hasPreloadedAd in loadLfo2Ads. That
     * method never preloads these two configs itself.
     */
    fun getLfo2FloorConfig(): NativeConfig {
        val config = VslTemplate4FirstOpenSDK.configTemplate.languageConfig.nativeAd2
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(config.nativeAdIds[0]),
            priority = config.resolveLayoutId(configuration.onboardingLayout),
            resId = null,
            autoReload = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR",
            cacheable = configuration.getBoolean(ShowLfo2NativeFloorKey.INSTANCE)
        )
    }

    /**
     * Only the three LFO1 floor keys have their own branch. Any other string, including every LFO2
     * key, returns the LFO1 all-price config. For example, "PRELOAD_KEY_NATIVE_LFO2_2FLOOR" yields
     * a config built from nativeAd1 with key PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE.
     */
    fun getConfigForKey(key: String): NativeConfig = when (key) {
        "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1" -> getLfo1Floor1Config()
        "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2" -> getLfo1Floor2Config()
        "PRELOAD_KEY_NATIVE_LFO1_2FLOOR"   -> getLfo1FloorConfig()
        else -> getLfo1AllPriceConfig()
    }
}
