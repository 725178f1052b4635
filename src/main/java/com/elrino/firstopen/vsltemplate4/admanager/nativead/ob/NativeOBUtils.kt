/*
 * Decides which onboarding native ads are enabled, using remote-config flags and stored layout
 * preferences. It queries `NativeAdPreload` for cached or loading ads by preload key. It also
 * starts preloads with configs built by `NativeOBConfig`. The floor key strings here are the same
 * ones `NativeOBConfig` matches, so they must change together. The two-key preload methods choose
 * between a primary key and a fallback key from the `cacheable` flag of each built config.
 */
package com.elrino.firstopen.vsltemplate4.admanager.nativead.ob

import Gallery.LayoutNativeAdsAltKey
import Gallery.LayoutNativeOnb2AltKey
import Gallery.LayoutNativeOnb4EnumKey
import Gallery.ShowFullScrNativeDefaultKey
import Gallery.ShowFullScrNativeFloor2Key
import Gallery.ShowOb1NativeDefaultKey
import Gallery.ShowOb1NativeFloor1Key
import Gallery.ShowOb1NativeFloor2Key
import Gallery.ShowOb1NativeFloorKey
import Gallery.Show303Onb3NNativeHighFlag
import Gallery.ShowOnboardingNativeKey

import android.app.Activity
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.ads.control.helper.adnative.params.NativeResult
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.core.CoreFirstOpenActivity
import com.elrino.firstopen.core.ads.preloadNativeAd
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue
import com.elrino.firstopen.vsltemplate4.VslTemplate4FirstOpenSDK
import com.elrino.firstopen.vsltemplate4.data.remoteconfig.configuration

internal object NativeOBUtils {

    /**
     * Reads a layout name from preferences. An exception, a blank string, or a name matching no
     * `LayoutNative` value all yield `default`; for example, a stored " " returns `default`.
     */
    private fun readStoredLayout(key: String, default: RemoteValue.LayoutNative): RemoteValue.LayoutNative =
        runCatching { configuration.preferences.getString(key, default.value) }
            .getOrNull()
            ?.takeIf { it.isNotBlank() }
            ?.let { RemoteValue.LayoutNative.entries.firstOrNull { e -> e.value == it } }
            ?: default

    /** Resolve layout ID for OB native index, reading preference directly. */
    fun getLayoutForIndex(index: Int): Int {
        // `index` must be a valid position in `listOnboarding`, or this throws.
        val cfg = VslTemplate4FirstOpenSDK.configTemplate
            .onboardingConfig.listOnboarding[index].nativeAdConfig
        // Only indexes 0, 1 and 3 consult a stored layout key; index 2 and any other index use
        // `LAYOUT_1`. The `!!` throws if a key has no name, and each cast requires the default
        // value to be a `LayoutNative`.
        return when (index) {
            0 -> cfg.resolveLayoutId(readStoredLayout(LayoutNativeAdsAltKey.LAYOUT_NATIVE_ADS_ONB1_ALT.getKey()!!, LayoutNativeAdsAltKey.LAYOUT_NATIVE_ADS_ONB1_ALT.defaultValue as RemoteValue.LayoutNative))
            1 -> cfg.resolveLayoutId(readStoredLayout(LayoutNativeOnb2AltKey.LAYOUT_NATIVE_ADS_ONB2.getKey()!!, LayoutNativeOnb2AltKey.LAYOUT_NATIVE_ADS_ONB2.defaultValue as RemoteValue.LayoutNative))
            3 -> cfg.resolveLayoutId(readStoredLayout(LayoutNativeOnb4EnumKey.INSTANCE.getKey()!!, LayoutNativeOnb4EnumKey.INSTANCE.defaultValue as RemoteValue.LayoutNative))
            else -> cfg.resolveLayoutId(RemoteValue.LayoutNative.LAYOUT_1)
        }
    }

    /**
     * True when any of the three floor flags is on. The default flag is not part of this check.
     */
    fun isOb1TwoFloorEnabled(): Boolean {
        return configuration.getBoolean(ShowOb1NativeFloorKey.INSTANCE) ||
            configuration.getBoolean(ShowOb1NativeFloor1Key.INSTANCE) ||
            configuration.getBoolean(ShowOb1NativeFloor2Key.INSTANCE)
    }

    fun isFullScreenTwoFloorEnabled(): Boolean {
        return configuration.getBoolean(Show303Onb3NNativeHighFlag.SHOW_303_ONB3_N_NATIVE_HIGH) ||
            configuration.getBoolean(ShowOnboardingNativeKey.SHOW_ONBOARDING_NATIVE_KEY) ||
            configuration.getBoolean(ShowFullScrNativeFloor2Key.INSTANCE)
    }

    /**
     * Available means either a floor flag or the default flag is on.
     */
    fun isOb1Available(): Boolean = isOb1TwoFloorEnabled() || configuration.getBoolean(ShowOb1NativeDefaultKey.INSTANCE)

    fun isFullScreenAvailable(): Boolean = isFullScreenTwoFloorEnabled() || configuration.getBoolean(ShowFullScrNativeDefaultKey.INSTANCE)

    /**
     * True only when `NativeAdPreload` holds at least one ad under `key`.
     */
    fun hasPreloadedAd(key: String): Boolean = NativeAdPreload.getInstance().getPreloadedAds(key).isNotEmpty()

    /**
     * Checks the three floor keys; an ad cached under any other key is not counted.
     */
    fun hasOb1PreloadedAds(): Boolean = hasPreloadedAd("PRELOAD_KEY_NATIVE_OB1_2FLOOR") ||
        hasPreloadedAd("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1") ||
        hasPreloadedAd("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")

    fun hasFullScreenPreloadedAds(): Boolean = hasPreloadedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") ||
        hasPreloadedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") ||
        hasPreloadedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")

    /**
     * True while one of the full-screen floor keys is still loading.
     */
    fun isFullScreenLoading(): Boolean = NativeAdPreload.getInstance().let {
        // Short-circuits on the first floor key that is still loading.
        it.isLoading("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") ||
            it.isLoading("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") ||
            it.isLoading("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
    }

    fun preloadNativeOB(activity: FragmentActivity, index: Int) {
        val nativeConfig = VslTemplate4FirstOpenSDK.configTemplate
            .onboardingConfig.listOnboarding[index].nativeAdConfig
        // An empty id list yields a null config instead of calling `buildContentConfigByIndex`,
        // whose `first()` would throw for indexes 1 and 3.
        val nativeConfigBuild = if (nativeConfig.nativeAdIds.isEmpty()) {
            null
        } else {
            val layoutId = NativeOBUtils.getLayoutForIndex(index)
            NativeOBConfig.buildContentConfigByIndex(
                index,
                layoutId,
                nativeConfig.nativeAdIds
            )
        }
        NativeAdPreload.getInstance().preloadNativeAd(
            activity,
            nativeConfigBuild
        )
    }

    /** Load OB1 native ad by predefined preload key. */
    fun loadOb1NativeAd(activity: Activity, key: String) {
        // The config is rebuilt on every call, so the remote flag is read at the moment of
        // loading.
        NativeAdPreload.getInstance().preloadNativeAd(activity, NativeOBConfig.buildNativeConfigByKey(key))
    }

    /** Load FullScreen native ad by predefined preload key. */
    fun loadFullScreenNativeAd(activity: Activity, key: String) {
        NativeAdPreload.getInstance().preloadNativeAd(activity, NativeOBConfig.buildFullScreenConfigByKey(key))
    }

    suspend fun preloadOb1Ads(
        activity: CoreFirstOpenActivity,
        key: String,
        otherKey: String,
    ) {
        // Both configs are built only to read their `cacheable` flags; building either one can
        // throw if its id position is missing.
        val keyConfig = NativeOBConfig.buildNativeConfigByKey(key)
        val otherKeyConfig = NativeOBConfig.buildNativeConfigByKey(otherKey)
        val checkCacheableOtherKey = otherKeyConfig.cacheable
        val checkCacheableKey = keyConfig.cacheable

        // There are four cases. Only `key` enabled loads `key`. Both enabled loads `key`, then
        // `otherKey` if no loaded ad is found. Only `otherKey` enabled loads `otherKey`. Neither
        // enabled loads nothing.
        if (checkCacheableKey && !checkCacheableOtherKey) {
            loadOb1NativeAd(activity, key)
        } else if (checkCacheableKey && checkCacheableOtherKey) {
            loadOb1NativeAd(activity, key)
            // The loaded result is read straight after the load call. A null result, or one whose
            // `nativeAd` is null, makes `otherKey` load as a second floor.
            val resultLoaded = NativeAdPreload.getInstance().getLoadedAd(key) as NativeResult.Loaded?
            if (resultLoaded?.nativeAd == null) {
                loadOb1NativeAd(activity, otherKey)
            }
        } else if (!checkCacheableKey && checkCacheableOtherKey) {
            loadOb1NativeAd(activity, otherKey)
        }
    }

    /**
     * Follows the same four-case logic as `preloadOb1Ads`, but uses the full-screen builders and
     * loaders.
     */
    suspend fun preloadFullScreenNativeOB(activity: FragmentActivity, key: String, otherKey: String) {
        val keyConfig = NativeOBConfig.buildFullScreenConfigByKey(key)
        val otherKeyConfig = NativeOBConfig.buildFullScreenConfigByKey(otherKey)
        val checkCacheableOtherKey = otherKeyConfig.cacheable
        val checkCacheableKey = keyConfig.cacheable

        if (checkCacheableKey && !checkCacheableOtherKey) {
            loadFullScreenNativeAd(activity, key)
        } else if (checkCacheableKey && checkCacheableOtherKey) {
            loadFullScreenNativeAd(activity, key)
            val resultLoaded = NativeAdPreload.getInstance().getLoadedAd(key) as NativeResult.Loaded?
            if (resultLoaded?.nativeAd == null) {
                // Logged only when the fallback key is about to load.
                Log.d("NativeAd", "KEY[$otherKey] preloadNativeOB3DoubleIds: ")
                loadFullScreenNativeAd(activity, otherKey)
            }

        } else if (!checkCacheableKey && checkCacheableOtherKey) {
            loadFullScreenNativeAd(activity, otherKey)
        }
    }
}
