package com.elrino.firstopen.vsltemplate2.admanager

import Gallery.LfoEnabledKey
import Gallery.LayoutNativePrefKey
import Gallery.LfoFlagKey
import Gallery.Lfo2FloorKey
import Gallery.Lfo2Floor1Key
import Gallery.Lfo2Floor2Key
import Gallery.Lfo2AllPriceKey
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue
import com.elrino.firstopen.utils.AdUtils
import com.elrino.firstopen.vsltemplate2.VslTemplate2FirstOpenSDK
import com.elrino.firstopen.vsltemplate2.data.remoteconfig.configuration

/**
 * Configuration accessor for LFO Native ads.
 *
 * Provides the Native ad configurations for the LFO screens.
 */
object NativeLFOConfig {
    /**
     * Creates NativeConfig for Language screen LFO 2-floor native ad.
     */
    fun getNativeLfo2FloorConfig(): NativeConfig {
        // Each floor getter reads one fixed index of nativeAdIds (0 to 3), so the list needs at
        // least four entries.
        val currentConfig = VslTemplate2FirstOpenSDK.configTemplate.languageConfig.nativeAd2
        val getNativeAdId = AdUtils.createAdUnitId(
            currentConfig.nativeAdIds[0],
        )
        // The layout comes from the remote layoutNative value, unlike the LFO1 config, which reads
        // the stored preference.
        val editLayoutNativeId = currentConfig.resolveLayoutId(configuration.getLayoutNative())

        // The flag is passed into the config rather than short-circuiting, so a config is returned
        // even when this floor is off.
        val loadAds = configuration.getBoolean(Lfo2FloorKey.INSTANCE)

        // The preload key string is matched literally in NativeLFOUtils; keep both in step.
        return NativeConfig(
            getNativeAdId,
            editLayoutNativeId,
            null,
            true,
            "PRELOAD_KEY_NATIVE_LFO2_2FLOOR",
            loadAds,
        )
    }

    /**
     * Creates NativeConfig for Language screen LFO 2-floor 1 native ad.
     */
    fun getNativeLfo2Floor1Config(): NativeConfig {
        val currentConfig = VslTemplate2FirstOpenSDK.configTemplate.languageConfig.nativeAd2
        val getNativeAdId = AdUtils.createAdUnitId(
            currentConfig.nativeAdIds[1],
        )
        val editLayoutNativeId = currentConfig.resolveLayoutId(configuration.getLayoutNative())

        val loadAds = configuration.getBoolean(Lfo2Floor1Key.INSTANCE)

        return NativeConfig(
            getNativeAdId,
            editLayoutNativeId,
            null,
            true,
            "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1",
            loadAds,
        )
    }

    /**
     * Creates NativeConfig for Language screen LFO 2-floor 2 native ad.
     */
    fun getNativeLfo2Floor2Config(): NativeConfig {
        val currentConfig = VslTemplate2FirstOpenSDK.configTemplate.languageConfig.nativeAd2
        val getNativeAdId = AdUtils.createAdUnitId(
            currentConfig.nativeAdIds[2],
        )
        val editLayoutNativeId = currentConfig.resolveLayoutId(configuration.getLayoutNative())

        val loadAds = configuration.getBoolean(Lfo2Floor2Key.INSTANCE)

        return NativeConfig(
            getNativeAdId,
            editLayoutNativeId,
            null,
            true,
            "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2",
            loadAds,
        )
    }

    /**
     * Creates NativeConfig for Language screen LFO all price native ad.
     */
    fun getNativeLfoAllPriceConfig(): NativeConfig {
        val currentConfig = VslTemplate2FirstOpenSDK.configTemplate.languageConfig.nativeAd2
        val getNativeAdId = AdUtils.createAdUnitId(
            currentConfig.nativeAdIds[3],
        )
        val editLayoutNativeId = currentConfig.resolveLayoutId(configuration.getLayoutNative())

        val loadAds = configuration.getBoolean(Lfo2AllPriceKey.INSTANCE)

        return NativeConfig(
            getNativeAdId,
            editLayoutNativeId,
            null,
            true,
            "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE",
            loadAds,
        )
    }

    /**
     * Creates NativeConfig for Language screen LFO native ad.
     *
     * Logic:
     * - If LfoEnabledKey is true: Use lfo1NativeAdConfig.nativeAdIds (all IDs)
     * - If LfoEnabledKey is false: Use lfo1NativeAdConfig.nativeAdIds[1] only
     * - The layout always comes from the stored layout native preference, falling back to its default.
     */
    fun getNativeLfo1Config(): NativeConfig {
        val lfo1NativeAd = VslTemplate2FirstOpenSDK.configTemplate.languageConfig.nativeAd1
        // With LfoEnabledKey off, only index 1 is used, so lfo1 nativeAdIds needs at least two
        // entries.
        val lfoNativeAdUnitIds: List<String> = if (configuration.getBoolean(LfoEnabledKey.INSTANCE)) {
            // LFO enabled: use all IDs of lfo1NativeAdConfig
            lfo1NativeAd.nativeAdIds
        } else {
            // LFO not enabled: use lfo1NativeAdConfig[1] only
            listOf(lfo1NativeAd.nativeAdIds[1])
        }

        val getNativeAdId = AdUtils.createAdUnitId(*lfoNativeAdUnitIds.toTypedArray())

        // Read the layout from preferences; blank or unknown values fall back to the key's default
        val layoutNativePrefKey = LayoutNativePrefKey.INSTANCE
        // Any exception while reading preferences yields null, which resolves to the key's default
        // below.
        val layoutNativePref = runCatching {
            val preferences = configuration.preferences
            val key = layoutNativePrefKey.getKey()
            val defaultValue = layoutNativePrefKey.defaultValue
            // Example: a stored "" or whitespace value becomes the default remoteValue, and so
            // does a stored value with no matching LayoutNative.
            val value = preferences.getString(key, defaultValue!!.getName())
                ?.takeIf { it.isNotBlank() }
                ?: defaultValue!!.getName()
            RemoteValue.LayoutNative.values().firstOrNull { it.value == value } ?: defaultValue as RemoteValue.LayoutNative
        }.getOrNull()
        val editLayoutNativeId = lfo1NativeAd.resolveLayoutId(
            layoutNativePref ?: layoutNativePrefKey.defaultValue as RemoteValue.LayoutNative,
        )

        // Loading is gated by LfoFlagKey; LfoEnabledKey only chooses which ad unit IDs are used.
        val loadAds = configuration.getBoolean(LfoFlagKey.INSTANCE)

        return NativeConfig(
            getNativeAdId,
            editLayoutNativeId,
            null,
            true,
            "PRELOAD_KEY_NATIVE_LFO1",
            loadAds,
        )
    }
}
