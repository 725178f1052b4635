/*
 * Builds NativeConfig objects for onboarding native ads: per-page content ads chosen by page
 * index, and full-screen ads chosen by preload key. Both read remote config switches that decide
 * which ad unit ids are used and whether the result is cacheable.
 */
package com.elrino.firstopen.vsltemplate1.admanager

import Gallery.FullScr2Floor1Key
import Gallery.FullScr2Floor2Key
import Gallery.FullScr2FloorKey
import Gallery.FullScrDefaultKey
import Gallery.NativeHighOnb2Key
import Gallery.Show301Onb1NativeKey
import Gallery.Show302Onb2NativeKey
import Gallery.Show304Onb4NativeHighKey
import Gallery.Show304Onb4NativeKey
import Gallery.ShowOb1NativeKey
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue
import com.elrino.firstopen.utils.AdUtils
import com.elrino.firstopen.vsltemplate1.VslFirstOpenSDK
import com.elrino.firstopen.vsltemplate1.data.remoteconfig.remoteConfiguration
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig

object NativeOBConfig {
    fun createObContentConfig(
        index: Int,
        layoutId: Int,
        adUnitIds: List<String>
    ): NativeConfig {
        // Indexes 0, 1 and 3 each read a high switch and a show switch. Any other index, such as
        // 2, keeps all the given ids and is never cacheable.
        val (finalAdUnitIds, isEnabled) = when (index) {
            0 -> {
                val remoteConfig = remoteConfiguration
                // With the high switch off, only the last id is kept, so ids [h, l] become [l]. An
                // empty list throws NoSuchElementException here.
                val ids = if (!remoteConfig.getBoolean(Show301Onb1NativeKey.show301Onb1NativeHighKey)) listOf(adUnitIds.last()) else adUnitIds
                ids to remoteConfig.getBoolean(
                    ShowOb1NativeKey.SHOW_OB1_NATIVE,
                )
            }

            1 -> {
                val remoteConfig = remoteConfiguration
                val ids = if (!remoteConfig.getBoolean(NativeHighOnb2Key.INSTANCE)) listOf(adUnitIds.last()) else adUnitIds
                ids to remoteConfig.getBoolean(
                    Show302Onb2NativeKey.SHOW_302_ONB2_NATIVE,
                )
            }

            3 -> {
                val remoteConfig = remoteConfiguration
                val ids = if (!remoteConfig.getBoolean(Show304Onb4NativeHighKey.INSTANCE)) listOf(adUnitIds.last()) else adUnitIds
                ids to remoteConfig.getBoolean(
                    Show304Onb4NativeKey.SHOW_304_ONB4_NATIVE,
                )
            }

            else -> adUnitIds to false
        }
        // The preload key is one-based, so index 0 gives PRELOAD_KEY_OB_CONTENT_BY_INDEX_1.
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(
                *finalAdUnitIds.toTypedArray(),
            ),
            priority = layoutId,
            resId = null,
            autoReload = true,
            preloadKey = "PRELOAD_KEY_OB_CONTENT_BY_INDEX_" + (index + 1),
            cacheable = isEnabled
        )
    }

    /**
     * Returns null when no onboarding entry is an OnboardingAdFullScreen; otherwise the first such
     * entry supplies the ids.
     */
    fun createObFullScreenConfig(key: String): NativeConfig? {
        val nativeAdConfig =
            VslFirstOpenSDK.configTemplate.onboardingConfig.listOnboarding.firstOrNull {
                it is OnboardingConfig.IOnboardingData.OnboardingAdFullScreen

            } ?: return null

        // The three floor keys map to id indexes 0, 1 and 2, each with its own switch. Any other
        // key, including unknown ones, takes index 3 and the default switch but still keeps its
        // own string as the preload key.
        val (adUnitIdValue, isEnabled) = when (key) {
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR" -> nativeAdConfig.nativeAdConfig.nativeAdIds[0] to remoteConfiguration.getBoolean(FullScr2FloorKey.INSTANCE)
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1" -> nativeAdConfig.nativeAdConfig.nativeAdIds[1] to remoteConfiguration.getBoolean(FullScr2Floor1Key.INSTANCE)
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2" -> nativeAdConfig.nativeAdConfig.nativeAdIds[2] to remoteConfiguration.getBoolean(FullScr2Floor2Key.INSTANCE)
            else -> nativeAdConfig.nativeAdConfig.nativeAdIds[3] to remoteConfiguration.getBoolean(FullScrDefaultKey.INSTANCE)
        }


        // The layout is always resolved from LAYOUT_1, whatever remote config holds.
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(adUnitIdValue),
            priority = nativeAdConfig.nativeAdConfig.resolveLayoutId(RemoteValue.LayoutNative.LAYOUT_1),
            resId = null,
            autoReload = true,
            preloadKey = key,
            cacheable = isEnabled
        )
    }
}
