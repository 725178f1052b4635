package com.elrino.firstopen.vsltemplate3.admanager

import Gallery.FullScreen2FloorKey
import Gallery.FullScreen2FloorKey1
import Gallery.FullScreen2FloorKey2
import Gallery.FullScreenAllPriceKey
import Gallery.NativeOb1DefaultKey
import Gallery.NativeOnb2Key
import Gallery.Show301Onb1Native2FloorKey1
import Gallery.Show301Onb1Native2FloorKey2
import Gallery.Show301Onb1NativeKey
import Gallery.Show302Onb2NativeHighKey
import Gallery.Show303Onb3ListKey
import Gallery.Show303Onb3NativeHighKey

import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue
import com.elrino.firstopen.utils.AdUtils
import com.elrino.firstopen.vsltemplate3.VslTemplate3FirstOpenSDK
import com.elrino.firstopen.vsltemplate3.data.remoteconfig.config
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig

/**
 * NativeOBConfig - Native configuration for OB screens
 *
 * Builds the native ad configurations for the onboarding screens from the
 * onboarding data and the remote config switches.
 */
object NativeOBConfig {

    /**
     * Get native config for a specific preload key
     * @param preloadKey The preload key identifying the specific OB screen
     * @return NativeConfig for the specified key
     */
    fun getNativeConfigForKey(preloadKey: String): NativeConfig {
        // The config is rebuilt from the current onboarding list and remote switches on every
        // call. This throws if listOnboarding is empty.
        val context = VslTemplate3FirstOpenSDK.configTemplate
        val obList = context.onboardingConfig.listOnboarding
        // The index is fixed at 0, so every key reads the first onboarding item's ad ids and the
        // layout for index 0.
        val obIndex = 0
        val onbData = obList[obIndex]


        // The three named keys read ids 0, 1 and 2 and throw if the list is shorter. Any other
        // key, including a mistyped one, takes the last id with the default switch.
        val (nativeAdId, remoteConfigBoolean) = when (preloadKey) {
            "PRELOAD_KEY_NATIVE_OB1_2FLOOR" -> {
                // First native of OB1
                Pair(
                    onbData.nativeAd.nativeAdIds[0],
                    config.getBoolean(Show301Onb1NativeKey.show301Onb1NativeHighKey)
                )
            }

            "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1" -> {
                // Second native of OB1
                Pair(
                    onbData.nativeAd.nativeAdIds[1],
                    config.getBoolean(Show301Onb1Native2FloorKey1.INSTANCE)
                )
            }

            "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2" -> {
                // Third native of OB1
                Pair(
                    onbData.nativeAd.nativeAdIds[2],
                    config.getBoolean(Show301Onb1Native2FloorKey2.INSTANCE)
                )
            }

            else -> {
                // Default case
                Pair(
                    onbData.nativeAd.nativeAdIds.last(),
                    config.getBoolean(NativeOb1DefaultKey.INSTANCE)
                )
            }
        }

        // The ad unit is built from a single id. isEnable carries the remote switch of the branch
        // chosen above.
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(nativeAdId),
            priority = NativeOBUtils.getLayoutForIndex(obIndex),
            resId = null,
            autoReload = true,
            preloadKey = preloadKey,
            cacheable = remoteConfigBoolean
        )
    }

    /**
     * Create batch native configuration for OB screens
     *
     * @param obIndex OB screen index
     * @param layout Layout ID for native ads
     * @param admIds Native ad unit ids of the screen
     * @return NativeConfig with filtering based on remote config
     */
    fun createBatchConfig(obIndex: Int, layout: Int, admIds: List<String>): NativeConfig {
        // For indexes 0, 1 and 3, a false switch narrows the batch to the last id. For example,
        // ids [a, b, c] with the switch off become [c]. last() throws on an empty list, so callers
        // must pass at least one id.
        val filteredAdIds = when (obIndex) {
            0 -> {
                // OB1 - Check remote config for filtering
                if (config.getBoolean(Show301Onb1NativeKey.show301Onb1NativeHighKey)) {
                    admIds // Use all IDs for batch processing
                } else {
                    // Single native: use only the last ID from the list
                    listOf(admIds.last())
                }
            }

            1 -> {
                // OB2 - Check remote config for filtering
                if (config.getBoolean(Show302Onb2NativeHighKey.SHOW_302_ONB2_NATIVE_HIGH)) {
                    admIds // Use all IDs for batch processing
                } else {
                    // Single native: use only the last ID from the list
                    listOf(admIds.last())
                }
            }
            3 -> {
                // OB4 - Check remote config for filtering
                if (config.getBoolean(Show303Onb3ListKey.INSTANCE)) {
                    admIds // Use all IDs for batch processing
                } else {
                    // Single native: use only the last ID from the list
                    listOf(admIds.last())
                }
            }
            else -> {
                // Other OB screens use all IDs
                admIds
            }
        }
        // Enabling uses different switches from the filtering above. Indexes other than 0, 1 and 3
        // are always disabled even though all their ids are kept.
        val isEnable = when (obIndex) {
            0 -> config.getBoolean(NativeOb1DefaultKey.INSTANCE)
            1 -> config.getBoolean(NativeOnb2Key.INSTANCE)
            3 -> config.getBoolean(Show303Onb3NativeHighKey.INSTANCE)
            else -> false
        }

        // The preload key suffix is 1-based: obIndex 0 gives "PRELOAD_KEY_OB_CONTENT_BY_INDEX_1".
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(*filteredAdIds.toTypedArray()),
            priority = layout,
            resId = null,
            autoReload = true,
            preloadKey = "PRELOAD_KEY_OB_CONTENT_BY_INDEX_${obIndex + 1}",
            cacheable = isEnable
        )
    }

    /**
     * Get full screen native configuration
     * Returns null when the onboarding has no full screen ad item.
     */
    fun getFullScreenConfig(preloadKey: String): NativeConfig? {
        val context = VslTemplate3FirstOpenSDK.configTemplate
        val obList = context.onboardingConfig.listOnboarding
        // Only the first full-screen item in the list is used. Without one, no config is built for
        // any key.
        val onbData = obList.firstOrNull { it is OnboardingConfig.IOnboardingData.OnboardingAdFullScreen } ?: return null


        // Keys that match none of the three named ones, such as the all-price key, read id index
        // 3. The full-screen item therefore needs at least four ids for that path.
        val (nativeAdId, remoteConfigBoolean) = when (preloadKey) {
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR" -> {
                // Full screen - 2 floor
                Pair(
                    onbData.nativeAdConfig.nativeAdIds[0],
                    config.getBoolean(FullScreen2FloorKey.INSTANCE)
                )
            }
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1" -> {
                // Full screen - 2 floor
                Pair(
                    onbData.nativeAdConfig.nativeAdIds[1],
                    config.getBoolean(FullScreen2FloorKey1.INSTANCE)
                )
            }
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2" -> {
                // Full screen - 2 floor
                Pair(
                    onbData.nativeAdConfig.nativeAdIds[2],
                    config.getBoolean(FullScreen2FloorKey2.INSTANCE)
                )
            }

            else -> {
                // Default case: all price
                Pair(
                    onbData.nativeAdConfig.nativeAdIds[3],
                    config.getBoolean(FullScreenAllPriceKey.INSTANCE)
                )
            }
        }



        // The layout is always LAYOUT_1 as resolved by the item's own ad config. No remote layout
        // key is read here.
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(nativeAdId),
            priority = onbData.nativeAdConfig.resolveLayoutId(RemoteValue.LayoutNative.LAYOUT_1),
            resId = null,
            autoReload = true,
            preloadKey = preloadKey,
            cacheable = remoteConfigBoolean
        )
    }
}
