/*
 * Chooses native ad layouts for onboarding pages and preloads native ads for them, using the SDK's
 * onboarding config and remote configuration values. getNativeLayout maps a page index to a
 * layout, reading remote preferences through resolveLayout for some pages. preloadNativeAd
 * combines that layout with the page's ad ids into a content config and hands it to the shared
 * NativeAdPreload instance. preloadNativeOnboarding picks which full-screen preload keys to
 * request from two remote flags, and does nothing if an ad is already cached. hasFullScreenFlow
 * and shouldShowOnboardingAd combine remote booleans to decide whether an onboarding ad is shown.
 */
package com.elrino.firstopen.vsltemplate1.admanager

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
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.core.ads.preloadNativeAd
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue
import com.elrino.firstopen.core.data.remoteconfig.params.RemoteEnumString
import com.elrino.firstopen.vsltemplate1.VslFirstOpenSDK
import com.elrino.firstopen.vsltemplate1.data.remoteconfig.remoteConfiguration
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig

object NativeOBUtils {
    @JvmStatic
    fun getNativeLayout(index: Int): Int {
        // The index must be within listOnboarding, or this throws. Every branch below uses this
        // page's own nativeAdConfig.
        val data = VslFirstOpenSDK.configTemplate.onboardingConfig.listOnboarding[index]

        // Only pages 0, 1 and 3 take a remotely configured layout. Page 2 and any higher index
        // always get LAYOUT_1.
        return when (index) {
            0 -> data.nativeAdConfig.resolveLayoutId(
                remoteLayoutValue = resolveLayout(
                    LayoutNativeAdsKey.LAYOUT_NATIVE_ADS_ONB1.getKey()!!, LayoutNativeAdsKey.LAYOUT_NATIVE_ADS_ONB1.defaultValue!!
                )
            )

            1 -> data.nativeAdConfig.resolveLayoutId(
                remoteLayoutValue = resolveLayout(
                    LayoutNativeOnb2Key.LAYOUT_NATIVE_ADS_ONB2.getKey()!!, LayoutNativeOnb2Key.LAYOUT_NATIVE_ADS_ONB2.defaultValue!!
                )
            )

            3 -> data.nativeAdConfig.resolveLayoutId(
                remoteLayoutValue = resolveLayout(
                    LayoutNativeOnb4Key.INSTANCE.getKey()!!, LayoutNativeOnb4Key.INSTANCE.defaultValue!!
                )
            )

            else -> data.nativeAdConfig.resolveLayoutId(
                remoteLayoutValue = RemoteValue.LayoutNative.LAYOUT_1
            )
        }
    }

    // Reads the remote layout value; blank, unknown or failed reads fall back to the default.
    private fun resolveLayout(key: String, default: RemoteEnumString): RemoteValue.LayoutNative {
        val layout = try {
            // A null or blank stored value falls back to the default's name. For example, a stored
            // "" resolves as if the default had been stored.
            val value = remoteConfiguration.preferences.getString(key, default.getName())
                ?.takeIf { it.isNotBlank() } ?: default.getName()
            // The string is matched against each LayoutNative value. A value with no match gives
            // the default.
            RemoteValue.LayoutNative.entries.firstOrNull {
                it.value == value
            } ?: default as RemoteValue.LayoutNative
        } catch (_: Throwable) {
            null
        }
        return layout ?: default as RemoteValue.LayoutNative
    }

    @JvmStatic
    fun shouldShowOnboardingAd(): Boolean {
        // A full-screen flow forces true, whatever NativeFlowKey says.
        return if (hasFullScreenFlow()) true
        else remoteConfiguration.getBoolean(NativeFlowKey.INSTANCE)
    }

    @JvmStatic
    fun hasFullScreenFlow(): Boolean {
        // Any one of the three two-floor flags being true is enough.
        return remoteConfiguration.getBoolean(TwoFloorOneKey.INSTANCE) ||
                remoteConfiguration.getBoolean(TwoFloorTwoKey.INSTANCE) ||
                remoteConfiguration.getBoolean(TwoFloorKey.INSTANCE)
    }

    @JvmStatic
    fun preloadNativeAd(activity: Activity, index: Int) {
        val nativeAdConfig =
            VslFirstOpenSDK.configTemplate.onboardingConfig.listOnboarding[index].nativeAdConfig
        // If the page has no ad ids, no content config is built and null is passed to the
        // preloader.
        val nativeConfig: NativeConfig? = if (nativeAdConfig.nativeAdIds.isEmpty()) {
            null
        } else {
            NativeOBConfig.createObContentConfig(
                index,
                getNativeLayout(index),
                nativeAdConfig.nativeAdIds
            )
        }
        NativeAdPreload.getInstance().preloadNativeAd(activity, nativeConfig)
    }

    suspend fun preloadNativeOnboarding(activity: VslFOOnboardingActivity) {
        val isHasCachedNativeOB =
            NativeAdPreload.getInstance()
                .getPreloadedAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR").isNotEmpty()

        val isHasCachedNativeOBS =
            NativeAdPreload.getInstance()
                .getPreloadedAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1").isNotEmpty()

        // If either full-screen key already holds preloaded ads, the method returns without
        // requesting again.
        if (isHasCachedNativeOB || isHasCachedNativeOBS) return

        val isShowOB = remoteConfiguration.getBoolean(NativeFlowKey.INSTANCE)
        val isShowOBS = remoteConfiguration.getBoolean(TwoFloorKey.INSTANCE)

        when {
            // With both flags on, the 2FLOOR_2 key is requested first and its loaded result is
            // checked straight away. A Loaded result with a non-null ad ends the method; otherwise
            // the ALL_PRICE key is requested as a fallback.
            isShowOB && isShowOBS -> {
                NativeAdPreload.getInstance().preloadNativeAd(
                    activity,
                    NativeOBConfig.createObFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
                )

                val result =
                    NativeAdPreload.getInstance()
                        .getLoadedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")

                if (result is NativeResult.Loaded && result.nativeAd != null) {
                    return
                }

                NativeAdPreload.getInstance().preloadNativeAd(
                    activity,
                    NativeOBConfig.createObFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
                )
            }

            isShowOB && !isShowOBS -> {
                NativeAdPreload.getInstance().preloadNativeAd(
                    activity,
                    NativeOBConfig.createObFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
                )
            }

            // If neither flag is set, no branch matches and nothing is preloaded.
            !isShowOB && isShowOBS -> {
                NativeAdPreload.getInstance().preloadNativeAd(
                    activity,
                    NativeOBConfig.createObFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
                )
            }
        }
    }
}
