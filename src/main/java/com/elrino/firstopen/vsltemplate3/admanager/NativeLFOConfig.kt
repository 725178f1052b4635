package com.elrino.firstopen.vsltemplate3.admanager

import Gallery.ShowLfo1AllPriceKey
import Gallery.Show201Lfo1NativeHighKey
import Gallery.Show201Lfo1NativeHigh2Key
import Gallery.Show201Lfo1NativeHighKey2
import Gallery.ShowLfo2AllPriceKey
import Gallery.ShowLfo2TwoFloorKey
import Gallery.ShowLfo2TwoFloor1Key
import Gallery.ShowLfo2TwoFloor2Key

import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.utils.AdUtils
import com.elrino.firstopen.vsltemplate3.VslTemplate3FirstOpenSDK
import com.elrino.firstopen.vsltemplate3.data.remoteconfig.config

/**
 * Configuration object for the LFO native ads to be preloaded.
 */
object NativeLFOConfig {

    /**
     * Gets the LFO1 configuration for a given preload key.
     *
     * @param key The preload key for the desired ad. `PRELOAD_KEY_NATIVE_LFO1_2FLOOR`,
     *            `PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1` and `PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2`
     *            select their 2-floor configs; any other key selects the all-price config.
     * @return A [NativeConfig] object corresponding to the key.
     */
    fun getConfigForKey(key: String): NativeConfig {
        // Only LFO1 keys are mapped; any other key, including every LFO2 key, gets the LFO1
        // all-price config.
        return when (key) {
            "PRELOAD_KEY_NATIVE_LFO1_2FLOOR" -> lfo1TwoFloorConfig
            "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1" -> lfo1TwoFloor1Config
            "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2" -> lfo1TwoFloor2Config
            else -> lfo1AllPriceConfig
        }
    }

    /**
     * Creates the native ad configuration for the "All Price" LFO1 ad.
     */
    val lfo1AllPriceConfig: NativeConfig
        get() {
            // Each getter builds a new NativeConfig and reads the remote flags and layout at that
            // moment. As in LFO2, ids 0 to 2 are the floors and index 3 is all price, so
            // nativeAd1 needs at least four ids.
            val naditemorigin = VslTemplate3FirstOpenSDK.configTemplate.languageConfig!!.nativeAd1
            val idarrayorigin = naditemorigin.nativeAdIds
            val orginonly = idarrayorigin[3]

            val adUnitId = AdUtils.createAdUnitId(orginonly)
            val layoutResId = naditemorigin.resolveLayoutId(
                config.layoutNativeFirst
            )

            // The last argument is this placement's remote show flag; the preload key string must
            // match the literals used in getConfigForKey and NativeLFOUtils.
            return NativeConfig(
                adUnitId,
                layoutResId,
                null,
                true,
                "PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE",
                config.getBoolean(ShowLfo1AllPriceKey.INSTANCE)
            )
        }

    /**
     * Creates the native ad configuration for the first floor of the "2-Floor" LFO1 ad.
     */
    val lfo1TwoFloor1Config: NativeConfig
        get() {
            val naditem1 = VslTemplate3FirstOpenSDK.configTemplate.languageConfig!!.nativeAd1
            val idarray = naditem1.nativeAdIds
            // Index 1 of nativeAd1 requires at least two ids.
            val floor1 = idarray[1]

            val adUnitId = AdUtils.createAdUnitId(floor1)
            val layoutResId = naditem1.resolveLayoutId(
                config.layoutNativeFirst
            )

            // Gated by Show201Lfo1NativeHighKey, while the 2FLOOR config uses
            // Show201Lfo1NativeHighKey2.
            return NativeConfig(
                adUnitId,
                layoutResId,
                null,
                true,
                "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1",
                config.getBoolean(Show201Lfo1NativeHighKey.SHOW_201_LFO1_NATIVE_HIGH)
            )
        }

    /**
     * Creates the native ad configuration for the second floor of the "2-Floor" LFO1 ad.
     */
    val lfo1TwoFloor2Config: NativeConfig
        get() {
            val naditem1 = VslTemplate3FirstOpenSDK.configTemplate.languageConfig!!.nativeAd1
            val idarray = naditem1.nativeAdIds
            // Index 2 requires nativeAd1 to hold at least three ids.
            val floor2 = idarray[2]

            val adUnitId = AdUtils.createAdUnitId(floor2)
            val layoutResId = naditem1.resolveLayoutId(
                config.layoutNativeFirst
            )

            return NativeConfig(
                adUnitId,
                layoutResId,
                null,
                true,
                "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2",
                config.getBoolean(Show201Lfo1NativeHigh2Key.SHOW_201_LFO1_NATIVE_HIGH2)
            )
        }

    /**
     * Creates the native ad configuration for the "2-Floor" LFO1 ad.
     */
    val lfo1TwoFloorConfig: NativeConfig
        get() {
            val naditem1 = VslTemplate3FirstOpenSDK.configTemplate.languageConfig!!.nativeAd1
            val idarray = naditem1.nativeAdIds
            val floor2 = idarray[0]

            val adUnitId = AdUtils.createAdUnitId(floor2)
            val layoutResId = naditem1.resolveLayoutId(
                config.layoutNativeFirst
            )

            return NativeConfig(
                adUnitId,
                layoutResId,
                null,
                true,
                "PRELOAD_KEY_NATIVE_LFO1_2FLOOR",
                config.getBoolean(Show201Lfo1NativeHighKey2.INSTANCE)
            )
        }

    /**
     * Creates the native ad configuration for the "All Price" LFO2 ad.
     */
    val lfo2AllPriceConfig: NativeConfig
        get() {
            val naditem2 = VslTemplate3FirstOpenSDK.configTemplate.languageConfig!!.nativeAd2
            val idarraynew = naditem2.nativeAdIds
            // nativeAd2 needs at least four ids: 0 to 2 for the floors, 3 for all price.
            val newidorgin = idarraynew[3]

            val adUnitId = AdUtils.createAdUnitId(newidorgin)
            // LFO2 configs use the LFO2 remote layout; LFO1 configs use the LFO1 layout.
            val layoutResId = naditem2.resolveLayoutId(
                config.layoutNativeSecond
            )

            return NativeConfig(
                adUnitId,
                layoutResId,
                null,
                true,
                "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE",
                config.getBoolean(ShowLfo2AllPriceKey.INSTANCE)
            )
        }

    /**
     * Creates the native ad configuration for the "2-Floor" LFO2 ad.
     */
    val lfo2TwoFloorConfig: NativeConfig
        get() {
            val naditem2 = VslTemplate3FirstOpenSDK.configTemplate.languageConfig!!.nativeAd2
            val idarraynew = naditem2.nativeAdIds
            val newidorgin = idarraynew[0]

            val adUnitId = AdUtils.createAdUnitId(newidorgin)
            val layoutResId = naditem2.resolveLayoutId(
                config.layoutNativeSecond
            )

            return NativeConfig(
                adUnitId,
                layoutResId,
                null,
                true,
                "PRELOAD_KEY_NATIVE_LFO2_2FLOOR",
                config.getBoolean(ShowLfo2TwoFloorKey.INSTANCE)
            )
        }

    /**
     * Creates the native ad configuration for the first floor of the "2-Floor" LFO2 ad.
     */
    val lfo2TwoFloor1Config: NativeConfig
        get() {
            val naditem2 = VslTemplate3FirstOpenSDK.configTemplate.languageConfig!!.nativeAd2
            val idarraynew = naditem2.nativeAdIds
            val newidorgin = idarraynew[1]

            val adUnitId = AdUtils.createAdUnitId(newidorgin)
            val layoutResId = naditem2.resolveLayoutId(
                config.layoutNativeSecond
            )

            return NativeConfig(
                adUnitId,
                layoutResId,
                null,
                true,
                "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1",
                config.getBoolean(ShowLfo2TwoFloor1Key.INSTANCE)
            )
        }

    /**
     * Creates the native ad configuration for the second floor of the "2-Floor" LFO2 ad.
     */
    val lfo2TwoFloor2Config: NativeConfig
        get() {
            val naditem2 = VslTemplate3FirstOpenSDK.configTemplate.languageConfig!!.nativeAd2
            val idarraynew = naditem2.nativeAdIds
            val newidorgin = idarraynew[2]

            val adUnitId = AdUtils.createAdUnitId(newidorgin)
            val layoutResId = naditem2.resolveLayoutId(
                config.layoutNativeSecond
            )

            return NativeConfig(
                adUnitId,
                layoutResId,
                null,
                true,
                "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2",
                config.getBoolean(ShowLfo2TwoFloor2Key.INSTANCE)
            )
        }
}
