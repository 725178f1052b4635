package com.elrino.firstopen.vsltemplate3.admanager

import Gallery.FullScreen2FloorKey
import Gallery.FullScreen2FloorKey1
import Gallery.FullScreen2FloorKey2
import Gallery.FullScreenAllPriceKey
import Gallery.LayoutNativeKey
import Gallery.LayoutNativeOnb2Key
import Gallery.LayoutNativeOnb3Key
import Gallery.Show301Onb1Native2FloorKey1
import Gallery.Show301Onb1Native2FloorKey2
import Gallery.Show301Onb1NativeKey

import android.app.Activity

import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.core.CoreFirstOpenActivity
import com.elrino.firstopen.core.ads.preloadNativeAd
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue
import com.elrino.firstopen.vsltemplate3.VslTemplate3FirstOpenSDK
import com.elrino.firstopen.vsltemplate3.data.remoteconfig.config
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity

/**
 * NativeOBUtils - Native ad utility functions for OB screens
 * Contains helper methods for native ad handling, preloading, and state management
 */
object NativeOBUtils {

    /**
     * Get layout ID for specific OB screen index
     * The stored layout is read from the remote config preferences, falling back to the key's default value
     */
    fun getLayoutForIndex(index: Int): Int {
        val context = VslTemplate3FirstOpenSDK.configTemplate
        val obList = context.onboardingConfig.listOnboarding
        // Throws if index is outside the onboarding list.
        val nativeAdConfig = obList[index].nativeAdConfig
        return when (index) {
            0 -> {
                // A missing or blank stored value falls back to the key's default. A value
                // matching no LayoutNative entry, or any exception while reading, also ends in the
                // default.
                val layoutNative = runCatching {
                    val defaultValue = LayoutNativeKey.LAYOUT_NATIVE_ONB1.defaultValue!!
                    var storedValue = config.preferences.getString(LayoutNativeKey.LAYOUT_NATIVE_ONB1.getKey(), defaultValue.getName())
                    if (storedValue.isNullOrBlank()) storedValue = null
                    if (storedValue == null) storedValue = defaultValue.getName()
                    RemoteValue.LayoutNative.values().firstOrNull { it.value == storedValue } ?: defaultValue as Enum<*>
                }.getOrNull() ?: LayoutNativeKey.LAYOUT_NATIVE_ONB1.defaultValue as Enum<*>
                nativeAdConfig.resolveLayoutId(layoutNative as RemoteValue.LayoutNative)
            }
            1 -> {
                // Same lookup as index 0, using the OB2 layout key.
                val layoutNative = runCatching {
                    val defaultValue = LayoutNativeOnb2Key.LAYOUT_NATIVE_ADS_ONB2.defaultValue!!
                    var storedValue = config.preferences.getString(LayoutNativeOnb2Key.LAYOUT_NATIVE_ADS_ONB2.getKey(), defaultValue.getName())
                    if (storedValue.isNullOrBlank()) storedValue = null
                    if (storedValue == null) storedValue = defaultValue.getName()
                    RemoteValue.LayoutNative.values().firstOrNull { it.value == storedValue } ?: defaultValue as Enum<*>
                }.getOrNull() ?: LayoutNativeOnb2Key.LAYOUT_NATIVE_ADS_ONB2.defaultValue as Enum<*>
                nativeAdConfig.resolveLayoutId(layoutNative as RemoteValue.LayoutNative)
            }
            3 -> {
                // Same lookup for index 3, using the Onb3 layout key.
                val layoutNative = runCatching {
                    val defaultValue = LayoutNativeOnb3Key.INSTANCE.defaultValue!!
                    var storedValue = config.preferences.getString(LayoutNativeOnb3Key.INSTANCE.getKey(), defaultValue.getName())
                    if (storedValue.isNullOrBlank()) storedValue = null
                    if (storedValue == null) storedValue = defaultValue.getName()
                    RemoteValue.LayoutNative.values().firstOrNull { it.value == storedValue } ?: defaultValue as Enum<*>
                }.getOrNull() ?: LayoutNativeOnb3Key.INSTANCE.defaultValue as Enum<*>
                nativeAdConfig.resolveLayoutId(layoutNative as RemoteValue.LayoutNative)
            }
            else -> nativeAdConfig.resolveLayoutId(RemoteValue.LayoutNative.LAYOUT_1)
        }
    }

    /**
     * Check if full screen ads are enabled
     * True when any full screen 2floor key or the all price key is enabled
     */
    fun isFullScreenEnabled(): Boolean {
        // True when any of the three 2floor keys or the all-price key is on.
        return hasFullScreenFlow() || config.getBoolean(FullScreenAllPriceKey.INSTANCE)
    }

    /**
     * Check if any full screen 2floor key is enabled
     */
    fun hasFullScreenFlow(): Boolean {
        return config.getBoolean(FullScreen2FloorKey.INSTANCE) ||
                config.getBoolean(FullScreen2FloorKey1.INSTANCE) ||
                config.getBoolean(FullScreen2FloorKey2.INSTANCE)
    }

    /**
     * Check if native 2floor ad is enabled
     */
    fun isNative2FloorEnabled(): Boolean {
        return config.getBoolean(Show301Onb1NativeKey.show301Onb1NativeHighKey) ||
                config.getBoolean(Show301Onb1Native2FloorKey1.INSTANCE) ||
                config.getBoolean(Show301Onb1Native2FloorKey2.INSTANCE)
    }

    /**
     * Check if native ad is already preloaded for given key
     */
    fun isPreloaded(
        preloadKey: String,
    ): Boolean {
        // A key counts as preloaded as soon as the holder returns any ad for it.
        return NativeAdPreload.getInstance().getPreloadedAds(preloadKey).isNotEmpty()
    }

    /**
     * Check if native 2floor is already preloaded
     */
    fun isNative2FloorPreloaded(): Boolean {
        // Any one of the three OB1 keys being preloaded is enough.
        return isPreloaded("PRELOAD_KEY_NATIVE_OB1_2FLOOR") ||
                isPreloaded("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1") ||
                isPreloaded("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")
    }

    /**
     * Preload native ad for specific OB screen
     */
    fun preloadNativeAd(activity: VslTemplate3OnboardingActivity, obIndex: Int) {
        val context = VslTemplate3FirstOpenSDK.configTemplate
        val obList = context.onboardingConfig.listOnboarding
        val nativeAdConfig = obList[obIndex].nativeAdConfig
        val ids = nativeAdConfig.nativeAdIds

        // An empty id list yields a null config, so createBatchConfig never calls last() on an
        // empty list.
        val nativeConfig = if(ids.isNotEmpty()) {

            NativeOBConfig.createBatchConfig(
                obIndex = obIndex,
                layout = getLayoutForIndex(obIndex),
                admIds = ids
            )
        }else null
        NativeAdPreload.getInstance().preloadNativeAd(activity, nativeConfig)
    }

    /**
     * Preload full screen native ad
     */
    suspend fun preloadFullScreenAd(
        activity: VslTemplate3OnboardingActivity
    ) {
        // Only the first two 2floor keys stop this call. Earlier 2FLOOR_2 or all-price preloads do
        // not prevent loading again.
        val is2FloorPreload = isPreloaded("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
        val is2FloorPreload1 = isPreloaded("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
        // Branches are checked in order and the first match wins. With both the all-price and
        // 2FLOOR_2 switches off, nothing is preloaded.
        when {
            is2FloorPreload || is2FloorPreload1 -> {
                // Already preloaded
                return
            }
            config.getBoolean(FullScreenAllPriceKey.INSTANCE) && config.getBoolean(FullScreen2FloorKey2.INSTANCE) -> {
                // Load 2floor first, fall back to all price if it has no ad
                val configThird = NativeOBConfig.getFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
                NativeAdPreload.getInstance().preloadNativeAd(activity, configThird)
                // The loaded ad is checked right after the preload call. The all-price config is
                // preloaded only when no ad is held for 2FLOOR_2 at that point.
                val fullScreenAdHolder = NativeAdPreload.getInstance().getLoadedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
                if(fullScreenAdHolder == null || fullScreenAdHolder.nativeAd == null){
                    // The all-price key reaches the default branch of getFullScreenConfig, which
                    // reads id index 3. It may return null when no full-screen item exists.
                    val configSecond = NativeOBConfig.getFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
                    NativeAdPreload.getInstance().preloadNativeAd(activity, configSecond)
                }

            }
            config.getBoolean(FullScreenAllPriceKey.INSTANCE) && !config.getBoolean(FullScreen2FloorKey2.INSTANCE) -> {
                // Only preload all price
                val configSecond = NativeOBConfig.getFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
                NativeAdPreload.getInstance().preloadNativeAd(activity, configSecond)
            }
            !config.getBoolean(FullScreenAllPriceKey.INSTANCE) && config.getBoolean(FullScreen2FloorKey2.INSTANCE) -> {
                val configThird = NativeOBConfig.getFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
                NativeAdPreload.getInstance().preloadNativeAd(activity, configThird)
            }
        }
    }

    /**
     * Preload for a pair of native keys with fallback logic
     * Tries the first key, then falls back to the second one
     *
     * @param activity The activity to preload ad for
     * @param firstKey The first key to check
     * @param fallbackKey The fallback key if firstKey fails
     */
    suspend fun preloadFloorPair(
        activity: CoreFirstOpenActivity,
        firstKey: String,
        fallbackKey: String
    ) {
        // Both configs are built up front, so an index error in either key surfaces even if only
        // one would be preloaded.
        val firstConfig = NativeOBConfig.getNativeConfigForKey(firstKey)
        val fallbackConfig = NativeOBConfig.getNativeConfigForKey(fallbackKey)
        // The choice rests on each config's cacheable flag. When both are false, no branch matches
        // and nothing is preloaded.
        when {
            firstConfig.cacheable && !fallbackConfig.cacheable -> {
                // Only first is enabled
                preloadForKey(
                    activity,
                    firstKey
                )
            }
            firstConfig.cacheable && fallbackConfig.cacheable -> {
                // Both enabled - try first, fallback if needed
                preloadForKey(
                    activity,
                    firstKey
                )

                // The fallback key is preloaded only when the first key holds no native ad after
                // its own preload.
                val firstCached = NativeAdPreload.getInstance().getLoadedAd(firstKey)
                if(firstCached?.nativeAd == null){
                    preloadForKey(
                        activity,
                        fallbackKey
                    )
                }
            }
            !firstConfig.cacheable && fallbackConfig.cacheable -> {
                // Only fallback is enabled
                preloadForKey(
                    activity,
                    fallbackKey
                )
            }
        }   // Both disabled - no preload

    }

    /**
     * Generic preload method for any key
     */
    fun preloadForKey(activity: Activity, preloadKey: String) {
        // The config is rebuilt on every call, so it reflects the remote values at the time of the
        // call.
        NativeAdPreload.getInstance().preloadNativeAd(
            activity, NativeOBConfig.getNativeConfigForKey(preloadKey)
        )
    }
}
