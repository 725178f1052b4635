package com.elrino.firstopen.vsltemplate2.admanager

import Gallery.ObListFlag0Key
import Gallery.ObFlag0Key
import Gallery.ObListFlag1Key
import Gallery.ObFlag1Key
import Gallery.ObListFlag3Key
import Gallery.ObFlag3Key
import Gallery.FullScr2FloorKey
import Gallery.FullScr2Floor2Key
import Gallery.FullScr2Floor1Key
import Gallery.FullScrDefaultKey
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue
import com.elrino.firstopen.utils.AdUtils
import com.elrino.firstopen.vsltemplate2.VslTemplate2FirstOpenSDK
import com.elrino.firstopen.vsltemplate2.data.remoteconfig.configuration
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig

/**
 * Shared configuration factory for Onboarding Native ads.
 *
 * Also provides configuration accessor for Full Screen Native ads.
 */
object NativeOBConfig {
    /**
     * Creates OnboardingNativeConfig for a given onboarding index.
     *
     * Determines ad unit IDs and loadAds flag based on:
     * - Remote config flags (ObFlag0Key, ObFlag1Key, ObFlag3Key)
     * - List flags (ObListFlag0Key, ObListFlag1Key, ObListFlag3Key): when off, only the last ad unit ID is used
     *
     * Default case (index == 2 or other): Uses default adUnitIds and does not load ads.
     */
    fun createOnboardingNativeConfig(
        index: Int,
        layoutIDNative: Int,
        adUnitIds: List<String>,
    ): NativeConfig {
        // Indexes 0, 1 and 3 use their own list and load flags; index 2 and any other index pass
        // every ID and never load.
        val (adUnitList, onboard) = when (index) {
            0 -> {
                val adUnitList = if (configuration.getBoolean(ObListFlag0Key.INSTANCE)) {
                    adUnitIds
                } else {
                    // Example: [a, b, c] becomes [c]. An empty adUnitIds list makes last() throw
                    // NoSuchElementException.
                    listOf(adUnitIds.last())
                }
                adUnitList to configuration.getBoolean(ObFlag0Key.INSTANCE)
            }

            1 -> {
                val adUnitList = if (configuration.getBoolean(ObListFlag1Key.INSTANCE)) {
                    adUnitIds
                } else {
                    listOf(adUnitIds.last())
                }
                adUnitList to configuration.getBoolean(ObFlag1Key.INSTANCE)
            }

            3 -> {
                val adUnitList = if (configuration.getBoolean(ObListFlag3Key.INSTANCE)) {
                    adUnitIds
                } else {
                    listOf(adUnitIds.last())
                }
                adUnitList to configuration.getBoolean(ObFlag3Key.INSTANCE)
            }

            // index == 2 or other: Use default adUnitIds
            else -> adUnitIds to false
        }

        // The preload key is one-based: index 0 gives "PRELOAD_KEY_OB_CONTENT_BY_INDEX_1".
        val mainAdUnitId = AdUtils.createAdUnitId(*adUnitList.toTypedArray())
        return NativeConfig(
            mainAdUnitId,
            layoutIDNative,
            null,
            true,
            "PRELOAD_KEY_OB_CONTENT_BY_INDEX_${index + 1}",
            onboard,
        )
    }

    /**
     * Gets NativeConfig for Full Screen Native ad based on preload key.
     *
     * Looks up OnboardingAdFullScreen from configuration and creates appropriate NativeConfig.
     *
     * @param preloadKeyName The preload key to determine which floor
     * (PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR, _2FLOOR_1, or _2FLOOR_2, or default for all price)
     * @return NativeConfig or null if OnboardingAdFullScreen not found
     */
    fun getFullScreenNativeConfig(preloadKeyName: String): NativeConfig? {
        val onboardingConfig = VslTemplate2FirstOpenSDK.configTemplate.onboardingConfig
        // Only the first full-screen entry is used; with none present, no config is built.
        val onboardingFullScreen = onboardingConfig.listOnboarding.firstOrNull {
            it is OnboardingConfig.IOnboardingData.OnboardingAdFullScreen
        } ?: return null
        val nativeId = onboardingFullScreen
            .nativeAdConfig
            .nativeAdIds
        // nativeId needs four entries. Any unrecognised key, including the all-price one, takes
        // index 3 with FullScrDefaultKey.
        val (adUnitId, loadAds) = when (preloadKeyName) {
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR" -> nativeId[0] to
                configuration.getBoolean(FullScr2FloorKey.INSTANCE)

            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2" -> nativeId[2] to
                configuration.getBoolean(FullScr2Floor2Key.INSTANCE)

            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1" -> nativeId[1] to
                configuration.getBoolean(FullScr2Floor1Key.INSTANCE)

            else -> nativeId[3] to
                configuration.getBoolean(FullScrDefaultKey.INSTANCE)
        }

        // The layout is fixed to LAYOUT_1 and ignores the remote layoutNative value.
        return NativeConfig(
            AdUtils.createAdUnitId(adUnitId),
            onboardingFullScreen
                .nativeAdConfig
                .resolveLayoutId(RemoteValue.LayoutNative.LAYOUT_1),
            null,
            true,
            preloadKeyName,
            loadAds,
        )
    }
}
