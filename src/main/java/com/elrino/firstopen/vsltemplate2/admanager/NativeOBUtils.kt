/*
 * Picks layouts for the onboarding pages' native ads and starts preloading those ads, using remote
 * config flags and the SDK's onboarding page list. getNativeLayout turns a page index into a
 * layout resource id, and preloadNativeAd passes that id with the page's ad ids to the shared
 * NativeAdPreload instance. preloadOnboardingNative preloads full-screen natives under fixed keys
 * unless a two-floor slot already holds ads.
 */
package com.elrino.firstopen.vsltemplate2.admanager

import Gallery.LayoutNativeAdsKey
import Gallery.LayoutNativeOnb2Key
import Gallery.LayoutNativeOnb4Key
import Gallery.NativeFlowKey
import Gallery.TwoFloorKey
import Gallery.TwoFloorOneKey
import Gallery.TwoFloorTwoKey
import android.app.Activity
import com.ads.control.helper.adnative.params.NativeResult
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.core.ads.preloadNativeAd
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue
import com.elrino.firstopen.vsltemplate2.VslTemplate2FirstOpenSDK
import com.elrino.firstopen.vsltemplate2.data.remoteconfig.configuration
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity

internal object NativeOBUtils {
    fun getNativeLayout(index: Int): Int {
        // The index must be valid for listOnboarding, or this throws before any layout is read.
        val onboardingConfig = VslTemplate2FirstOpenSDK.configTemplate
            .onboardingConfig.listOnboarding[index]
        // Layout is read from remote config; a blank, unknown or unreadable value falls back to the key's default.
        val layout = when (index) {
            // Indices 0, 1 and 3 each read their own key; index 2 or any other index skips remote
            // config and uses LAYOUT_1.
            0 -> {
                val remoteKey = LayoutNativeAdsKey.LAYOUT_NATIVE_ADS_ONB1
                runCatching {
                    val value = configuration.preferences
                        .getString(remoteKey.getKey(), remoteKey.defaultValue!!.getName())
                        ?.takeIf { it.isNotBlank() } ?: remoteKey.defaultValue!!.getName()
                    // The stored string is compared with each entry's value, and an unmatched
                    // string yields the key's default.
                    RemoteValue.LayoutNative.values().firstOrNull { it.value == value }
                        ?: remoteKey.defaultValue
                }.getOrNull() ?: remoteKey.defaultValue
            }
            1 -> {
                val remoteKey = LayoutNativeOnb2Key.LAYOUT_NATIVE_ADS_ONB2
                runCatching {
                    val value = configuration.preferences
                        .getString(remoteKey.getKey(), remoteKey.defaultValue!!.getName())
                        ?.takeIf { it.isNotBlank() } ?: remoteKey.defaultValue!!.getName()
                    RemoteValue.LayoutNative.values().firstOrNull { it.value == value }
                        ?: remoteKey.defaultValue
                }.getOrNull() ?: remoteKey.defaultValue
            }
            3 -> {
                val remoteKey = LayoutNativeOnb4Key.INSTANCE
                runCatching {
                    val value = configuration.preferences
                        .getString(remoteKey.getKey(), remoteKey.defaultValue!!.getName())
                        ?.takeIf { it.isNotBlank() } ?: remoteKey.defaultValue!!.getName()
                    RemoteValue.LayoutNative.values().firstOrNull { it.value == value }
                        ?: remoteKey.defaultValue
                }.getOrNull() ?: remoteKey.defaultValue
            }
            else -> RemoteValue.LayoutNative.LAYOUT_1
        }
        // The enum is mapped to a layout id by this page's own nativeAdConfig.
        val idResult = onboardingConfig.nativeAdConfig.resolveLayoutId(layout as RemoteValue.LayoutNative)

        return idResult
    }

    fun isNativeFlowEnabled(): Boolean {
        // Any enabled two-floor key also counts as the native flow being enabled.
        return isTwoFloorEnabled() || configuration.getBoolean(NativeFlowKey.INSTANCE)
    }

    fun isTwoFloorEnabled(): Boolean {
        // True if any one of the three two-floor keys is set.
        return configuration.getBoolean(TwoFloorOneKey.INSTANCE) || configuration.getBoolean(
            TwoFloorTwoKey.INSTANCE
        )  || configuration.getBoolean(
            TwoFloorKey.INSTANCE
        )
    }

    fun preloadNativeAd(activity: Activity, index: Int) {
        val nativeConfigProfile =
            VslTemplate2FirstOpenSDK.configTemplate.onboardingConfig.listOnboarding[index].nativeAdConfig
        // A page with no ad ids passes a null config to the preloader.
        val nativeConfig = if (nativeConfigProfile.nativeAdIds.isEmpty()) {
            null
        } else {
            // The layout comes from getNativeLayout, so remote config is read again on each
            // preload.
            NativeOBConfig.createOnboardingNativeConfig(
                index,
                getNativeLayout(index),
                nativeConfigProfile.nativeAdIds
            )
        }
        NativeAdPreload.getInstance().preloadNativeAd(activity, nativeConfig)
    }

    suspend fun preloadOnboardingNative(activity: VslTemplate2OnboardingActivity) {
        // Ads already held under either of these keys skip all preloading below.
        val twoFloorOneResult =
            NativeAdPreload.getInstance().getPreloadedAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                .isNotEmpty()
        val twoFloorTwoResult =
            NativeAdPreload.getInstance().getPreloadedAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
                .isNotEmpty()

        if (twoFloorOneResult || twoFloorTwoResult) {
            return
        }
        // Only NativeFlowKey and TwoFloorKey are read here. For example, flow on with two-floor
        // off preloads only ALL_PRICE, and both off preloads nothing.
        if (configuration.getBoolean(NativeFlowKey.INSTANCE) && configuration.getBoolean(TwoFloorKey.INSTANCE)) {
            NativeAdPreload.getInstance().preloadNativeAd(
                activity,
                NativeOBConfig.getFullScreenNativeConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
            )

            // If the 2FLOOR_2 slot has no loaded result or a null ad, ALL_PRICE is also preloaded
            // as a fallback.
            val loadedAd =
                NativeAdPreload.getInstance()
                    .getLoadedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") as NativeResult.Loaded?
            if (loadedAd == null || loadedAd.nativeAd == null) {
                NativeAdPreload.getInstance().preloadNativeAd(
                    activity,
                    NativeOBConfig.getFullScreenNativeConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
                )
            }
        } else if (configuration.getBoolean(NativeFlowKey.INSTANCE) && !configuration.getBoolean(TwoFloorKey.INSTANCE)) {
            NativeAdPreload.getInstance().preloadNativeAd(
                activity,
                NativeOBConfig.getFullScreenNativeConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
            )
        } else if (!configuration.getBoolean(NativeFlowKey.INSTANCE) && configuration.getBoolean(TwoFloorKey.INSTANCE)) {
            NativeAdPreload.getInstance().preloadNativeAd(
                activity,
                NativeOBConfig.getFullScreenNativeConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
            )
        }
    }
}
