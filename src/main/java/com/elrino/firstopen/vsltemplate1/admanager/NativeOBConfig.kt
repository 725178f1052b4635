package com.elrino.firstopen.vsltemplate1.admanager

import Gallery.ObContent0Key
import Gallery.ObContent3Key
import Gallery.ObContent0FlagKey
import Gallery.ObFullScr0Key
import Gallery.ObFullScr1Key
import Gallery.ObFullScr2Key
import Gallery.ObFullScr3Key
import Gallery.NativeHighOnb2Key
import Gallery.Show302Onb2NativeKey
import Gallery.Show304Onb4NativeKey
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
        // Only indexes 0, 1 and 3 have remote flags; any other index is always disabled. When a
        // high-floor flag is off, only the last id is kept, so adUnitIds must not be empty.
        val (finalAdUnitIds, isEnabled) = when (index) {
            0 -> {
                val remoteConfig = remoteConfiguration
                val ids = if (!remoteConfig.getBoolean(ObContent0Key)) listOf(adUnitIds.last()) else adUnitIds
                ids to remoteConfig.getBoolean(
                    ObContent0FlagKey,
                )
            }

            1 -> {
                val remoteConfig = remoteConfiguration
                val ids = if (!remoteConfig.getBoolean(NativeHighOnb2Key)) listOf(adUnitIds.last()) else adUnitIds
                ids to remoteConfig.getBoolean(
                    Show302Onb2NativeKey,
                )
            }

            3 -> {
                val remoteConfig = remoteConfiguration
                val ids = if (!remoteConfig.getBoolean(ObContent3Key)) listOf(adUnitIds.last()) else adUnitIds
                ids to remoteConfig.getBoolean(
                    Show304Onb4NativeKey,
                )
            }

            else -> adUnitIds to false
        }
        // The key uses index + 1; for example, index 0 gives PRELOAD_KEY_OB_CONTENT_BY_INDEX_1.
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(
                *finalAdUnitIds.toTypedArray(),
            ),
            layoutId = layoutId,
            reloadTime = null,
            isPreload = true,
            key = "PRELOAD_KEY_OB_CONTENT_BY_INDEX_" + (index + 1),
            enabled = isEnabled
        )
    }

    fun createObFullScreenConfig(key: String): NativeConfig? {
        val nativeAdConfig =
            VslFirstOpenSDK.configTemplate.onboardingConfig.listOnboarding.firstOrNull {
                it is OnboardingConfig.IOnboardingData.OnboardingAdFullScreen

            } ?: return null

        // Any unmatched key, not just the all-price one, takes nativeAdIds[3], so the list needs
        // four ids.
        val (adUnitIdValue, isEnabled) = when (key) {
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR" -> nativeAdConfig.nativeAdConfig.nativeAdIds[0] to remoteConfiguration.getBoolean(ObFullScr0Key)
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1" -> nativeAdConfig.nativeAdConfig.nativeAdIds[1] to remoteConfiguration.getBoolean(ObFullScr1Key)
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2" -> nativeAdConfig.nativeAdConfig.nativeAdIds[2] to remoteConfiguration.getBoolean(ObFullScr2Key)
            else -> nativeAdConfig.nativeAdConfig.nativeAdIds[3] to remoteConfiguration.getBoolean(ObFullScr3Key)
        }


        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(adUnitIdValue),
            layoutId = nativeAdConfig.nativeAdConfig.resolveLayoutId(RemoteValue.LayoutNative.LAYOUT_1),
            reloadTime = null,
            isPreload = true,
            key = key,
            enabled = isEnabled
        )
    }
}
