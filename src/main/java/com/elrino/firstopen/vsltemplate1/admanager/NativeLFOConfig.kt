/*
 * Builds NativeConfig objects for the language-screen native ads by combining ad unit ids from the
 * SDK's language config with remote config switches. The Lfo1 builder picks its ids and layout
 * from remote values. Each of the four Lfo2 builders takes one fixed index of nativeAd2's ids,
 * shares the remote layout and reads its own remote switch for cacheable. NativeLFOUtils checks
 * and reads back the preload keys set here, so the strings must stay matched.
 */
package com.elrino.firstopen.vsltemplate1.admanager

import Gallery.LayoutNativeLanguageKey
import Gallery.Lfo2AllPriceKey
import Gallery.Lfo2Floor1Key
import Gallery.Lfo2Floor2Key
import Gallery.Lfo2FloorKey
import Gallery.LfoEnabledKey
import Gallery.ShowLfo1NativeKey
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue
import com.elrino.firstopen.utils.AdUtils
import com.elrino.firstopen.vsltemplate1.VslFirstOpenSDK
import com.elrino.firstopen.vsltemplate1.data.remoteconfig.remoteConfiguration

object NativeLFOConfig {
    fun createLfo1Config(): NativeConfig {
        val nativeAdConfig = VslFirstOpenSDK.configTemplate.languageConfig.nativeAd1
        val remoteConfig = remoteConfiguration

        // Resolve ad unit id
        val adUnitId = run {
            val show2floor =
                remoteConfig.getBoolean(LfoEnabledKey.INSTANCE)
            // When the switch is on, every nativeAd1 id is passed; otherwise only the id at index
            // 1 is. With ids [a, b, c] that gives a, b, c or just b. With fewer than two ids and
            // the switch off, this throws IndexOutOfBoundsException.
            val adUnitIds = if (show2floor) {
                nativeAdConfig.nativeAdIds.toList()
            } else {
                listOf(nativeAdConfig.nativeAdIds[1])
            }
            AdUtils.createAdUnitId(*adUnitIds.toTypedArray())
        }

        // Resolve layout: the stored value, or the key's default when it is missing, blank or unknown
        val layoutKey = LayoutNativeLanguageKey.layoutNative1Key
        // A missing or blank stored string falls back to the default's name. A string that matches
        // no LayoutNative value falls back to the default enum. Any exception inside the block
        // also yields the default.
        val layout = runCatching {
            val storedValue = remoteConfig.preferences
                .getString(layoutKey.getKey(), layoutKey.defaultValue!!.getName())
                ?.takeIf { it.isNotBlank() }
                ?: layoutKey.defaultValue!!.getName()
            RemoteValue.LayoutNative.values().firstOrNull { it.value == storedValue }
                ?: layoutKey.defaultValue as Enum<*>
        }.getOrNull() ?: layoutKey.defaultValue as Enum<*>
        // Resolve enabled
        val enabled = remoteConfig.getBoolean(ShowLfo1NativeKey.SHOW_201_LFO1_NATIVE)
        return NativeConfig(
            adUnitId = adUnitId,
            priority = nativeAdConfig.resolveLayoutId(layout as RemoteValue.LayoutNative),
            resId = null,
            autoReload = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO1",
            cacheable = enabled
        )
    }


    /**
     * Uses nativeAd2's id at index 0 with the layout from getLayoutNative(). The three builders
     * below differ only in id index (1, 2 or 3), preload key and the remote switch read for
     * cacheable.
     */
    fun createLfo2FloorConfig(): NativeConfig {
        val nativeAdConfig = VslFirstOpenSDK.configTemplate.languageConfig.nativeAd2
        val adUnitId = AdUtils.createAdUnitId(nativeAdConfig.nativeAdIds[0])

        val remoteConfig = remoteConfiguration
        val layoutEntry = remoteConfig.getLayoutNative()

        return NativeConfig(
            adUnitId = adUnitId,
            priority = nativeAdConfig.resolveLayoutId(layoutEntry),
            resId = null,
            autoReload = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR",
            cacheable = remoteConfig.getBoolean(
                Lfo2FloorKey.INSTANCE
            )
        )
    }

    fun createLfo2Floor1Config(): NativeConfig {
        val nativeAdConfig = VslFirstOpenSDK.configTemplate.languageConfig.nativeAd2
        val adUnitId = AdUtils.createAdUnitId(nativeAdConfig.nativeAdIds[1])

        val remoteConfig = remoteConfiguration
        val layoutEntry = remoteConfig.getLayoutNative()

        return NativeConfig(
            adUnitId = adUnitId,
            priority = nativeAdConfig.resolveLayoutId(layoutEntry),
            resId = null,
            autoReload = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1",
            cacheable = remoteConfig.getBoolean(
                Lfo2Floor1Key.INSTANCE
            )
        )
    }

    fun createLfo2Floor2Config(): NativeConfig {
        val nativeAdConfig = VslFirstOpenSDK.configTemplate.languageConfig.nativeAd2
        val adUnitId = AdUtils.createAdUnitId(nativeAdConfig.nativeAdIds[2])

        val remoteConfig = remoteConfiguration
        val layoutEntry = remoteConfig.getLayoutNative()

        return NativeConfig(
            adUnitId = adUnitId,
            priority = nativeAdConfig.resolveLayoutId(layoutEntry),
            resId = null,
            autoReload = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2",
            cacheable = remoteConfig.getBoolean(
                Lfo2Floor2Key.INSTANCE
            )
        )
    }

    /**
     * Index 3 requires nativeAd2 to list at least four ids. NativeLFOUtils requests this config as
     * the fallback when the Floor2 ad is not loaded.
     */
    fun createLfo2AllPriceConfig(): NativeConfig {
        val nativeAdConfig = VslFirstOpenSDK.configTemplate.languageConfig.nativeAd2
        val adUnitId = AdUtils.createAdUnitId(nativeAdConfig.nativeAdIds[3])

        val remoteConfig = remoteConfiguration
        val layoutEntry = remoteConfig.getLayoutNative()

        return NativeConfig(
            adUnitId = adUnitId,
            priority = nativeAdConfig.resolveLayoutId(layoutEntry),
            resId = null,
            autoReload = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE",
            cacheable = remoteConfig.getBoolean(
                Lfo2AllPriceKey.INSTANCE
            )
        )
    }

}
