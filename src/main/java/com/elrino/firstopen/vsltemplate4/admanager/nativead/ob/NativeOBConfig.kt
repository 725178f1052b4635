/*
 * Builds `NativeConfig` objects for onboarding native ads in three ways: by preload key for the
 * first onboarding screen, by preload key for the full-screen onboarding entry, and by screen
 * index for content ads. Each builder maps its key or index to ad unit ids and to a remote-config
 * boolean, which becomes the `cacheable` flag. In every result `autoReload` is true and `resId` is
 * null. `NativeOBUtils` calls these builders and passes the results to `NativeAdPreload`.
 */
package com.elrino.firstopen.vsltemplate4.admanager.nativead.ob

import Gallery.Show302Onb2NativeFlag
import Gallery.Show302Onb2NativeHighKey
import Gallery.Show303Onb3NNativeHighFlag
import Gallery.Show304Onb4NativeFlag
import Gallery.Show304Onb4NativeHighKey
import Gallery.ShowFullScrNativeDefaultKey
import Gallery.ShowFullScrNativeFloor2Key
import Gallery.ShowOb1NativeDefaultKey
import Gallery.ShowOb1NativeFloor1Key
import Gallery.ShowOb1NativeFloor2Key
import Gallery.ShowOb1NativeFloorKey
import Gallery.ShowOnboardingNativeKey

import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue
import com.elrino.firstopen.utils.AdUtils
import com.elrino.firstopen.vsltemplate4.VslTemplate4FirstOpenSDK
import com.elrino.firstopen.vsltemplate4.data.remoteconfig.configuration
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig

object NativeOBConfig {

    fun buildNativeConfigByKey(key: String): NativeConfig {
        // Always reads the first onboarding entry. Each floor key indexes `nativeAdIds` directly,
        // so "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2" needs at least three ids or it throws
        // `IndexOutOfBoundsException`.
        val data = VslTemplate4FirstOpenSDK.configTemplate.onboardingConfig.listOnboarding[0]
        // Each known key picks one id position and its own remote flag. For example,
        // "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1" gives `nativeAdIds[1]` paired with
        // `ShowOb1NativeFloor1Key`. Any other key falls back to the first id and the default flag.
        val (adUnitId, isEnable) = when (key) {
            "PRELOAD_KEY_NATIVE_OB1_2FLOOR" -> {
                data.nativeAd.nativeAdIds[0] to configuration.getBoolean(ShowOb1NativeFloorKey.INSTANCE)
            }

            "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1" -> {
                data.nativeAd.nativeAdIds[1] to configuration.getBoolean(ShowOb1NativeFloor1Key.INSTANCE)
            }

            "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2" -> {
                data.nativeAd.nativeAdIds[2] to configuration.getBoolean(ShowOb1NativeFloor2Key.INSTANCE)
            }

            else -> {
                data.nativeAd.nativeAdIds.first() to
                    configuration.getBoolean(ShowOb1NativeDefaultKey.INSTANCE)
            }
        }
        // The layout is the one for screen index 0, whatever the key. `cacheable` carries the
        // remote flag, and `NativeOBUtils`' two-key preload methods read it to decide which key to
        // load.
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(adUnitId),
            priority = NativeOBUtils.getLayoutForIndex(0),
            resId = null,
            autoReload = true,
            preloadKey = key,
            cacheable = isEnable,
        )
    }

    fun buildFullScreenConfigByKey(preloadKey: String): NativeConfig {
        // `first` throws `NoSuchElementException` when no `OnboardingAdFullScreen` entry is in the
        // list.
        val data =
            VslTemplate4FirstOpenSDK.configTemplate.onboardingConfig.listOnboarding.first { it is OnboardingConfig.IOnboardingData.OnboardingAdFullScreen } as OnboardingConfig.IOnboardingData.OnboardingAdFullScreen

        // An unrecognised key uses `nativeAdIds[3]`, so this builder needs four ids whenever it is
        // called with a key other than the three floor keys.
        val (adUnitId, isEnable) = when (preloadKey) {
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR" -> {
                data.nativeAdConfig.nativeAdIds[0] to configuration.getBoolean(Show303Onb3NNativeHighFlag.SHOW_303_ONB3_N_NATIVE_HIGH)
            }
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1" -> {
                data.nativeAdConfig.nativeAdIds[1] to configuration.getBoolean(ShowOnboardingNativeKey.SHOW_ONBOARDING_NATIVE_KEY)
            }
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2" -> {
                data.nativeAdConfig.nativeAdIds[2] to configuration.getBoolean(ShowFullScrNativeFloor2Key.INSTANCE)
            }
            else -> data.nativeAdConfig.nativeAdIds[3] to configuration.getBoolean(ShowFullScrNativeDefaultKey.INSTANCE)
        }
        // Unlike the first-screen builder, this layout comes from the entry's own
        // `resolveLayoutId` with `LAYOUT_1`, not from a stored preference.
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(adUnitId),
            priority = data.nativeAdConfig.resolveLayoutId(RemoteValue.LayoutNative.LAYOUT_1),
            resId = null,
            autoReload = true,
            preloadKey = preloadKey,
            cacheable = isEnable,
        )
    }

    // only build Content Ad Config
    fun buildContentConfigByIndex(
        index: Int,
        layoutId: Int,
        adUnitIds: List<String>,
    ): NativeConfig {
        // Only indexes 1 and 3 read remote flags. Index 0, index 2 and every other index always
        // give `cacheable` false with the full id list.
        val (listIds, enable) = when (index) {
            0 -> adUnitIds to false
            1 -> {
                // With the "high" flag off, only the first id is kept. For example, ids [a, b]
                // give [a]. `first()` throws on an empty list.
                val listIds = if (!configuration.getBoolean(Show302Onb2NativeHighKey.SHOW_302_ONB2_NATIVE_HIGH)) {
                    listOf(adUnitIds.first())
                } else {
                    adUnitIds
                }
                listIds to configuration.getBoolean(Show302Onb2NativeFlag.INSTANCE)
            }

            2 -> {
                adUnitIds to false
            }

            3 -> {
                val listIds = if (!configuration.getBoolean(Show304Onb4NativeHighKey.INSTANCE)) {
                    listOf(adUnitIds.first())
                } else {
                    adUnitIds
                }
                listIds to configuration.getBoolean(Show304Onb4NativeFlag.INSTANCE)
            }

            else -> adUnitIds to false
        }
        // The preload key is one-based: index 1 becomes "PRELOAD_KEY_OB_CONTENT_BY_INDEX_2". The
        // chosen ids are spread as varargs into `createAdUnitId`.
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(*listIds.toTypedArray()),
            priority = layoutId,
            resId = null,
            autoReload = true,
            preloadKey = "PRELOAD_KEY_OB_CONTENT_BY_INDEX_${index + 1}",
            cacheable = enable,
        )
    }
}
