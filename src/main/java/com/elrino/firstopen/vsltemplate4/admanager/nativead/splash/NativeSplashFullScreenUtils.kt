package com.elrino.firstopen.vsltemplate4.admanager.nativead.splash

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.helper.adnative.params.NativeResult
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.utils.AdUtils
import com.elrino.firstopen.vsltemplate4.VslTemplate4FirstOpenSDK
import com.elrino.firstopen.vsltemplate4.data.remoteconfig.configuration
import Gallery.NativeSplashFallbackKey
import Gallery.NativeSplashHighKey

/**
 * Utility class for Native Splash Full Screen Activity helper methods
 */
object NativeSplashFullScreenUtils {

    /**
     * Get the ad unit ID from SDK configuration
     * Requires exactly 3 native ad unit ids to be configured
     */
    val adUnitId: AdUnitId
        get() {
            // Exactly three ids are required; a missing config, a missing id list or any other
            // count throws instead of returning.
            val nativeConfigs = VslTemplate4FirstOpenSDK.configTemplate.splashConfig.nativeAdFullScreenConfig
            if (nativeConfigs?.nativeAdIds?.size == 3){
                val ids = arrayListOf<String>()
                VslTemplate4FirstOpenSDK.configTemplate.splashConfig.nativeAdFullScreenConfig?.nativeAdIds?.let { ids.addAll(it) }
                // The ids are passed in the order they are configured.
                return AdUtils.createAdUnitId(*ids.toTypedArray())
            }
            throw IllegalArgumentException("[SplashConfig] Please ensure to provide a total of 3 ad units for nativeAd")
        }


    /**
     * Timeout for loading native ads (60 seconds)
     */
    val timeoutMillis = 60_000L

    /**
     * Set before each attempt, so after a run it names the last key tried, which is the default
     * key whenever both earlier tiers return null or are skipped.
     */
    var currentAdUnitId = "106_SPL_O_NATIVE_HIGH"

    /**
     * Load native ad with fallback support:
     * Priority 1: High ad unit, if enabled by remote config
     * Priority 2: Fallback ad unit, if enabled by remote config
     * Priority 3: Default ad unit
     *
     * @param activity The activity context
     * @param adUnitId Primary ad unit ID
     * @param fallbackAdUnitId Fallback ad unit ID
     * @param defaultAdUnitId Default ad unit ID
     * @return ApNativeAd? - the loaded native ad or null if all fail
     */
    suspend fun loadNativeAdWithFallback(
        activity: AppCompatActivity,
        adUnitId: String,
        fallbackAdUnitId: String,
        defaultAdUnitId: String,
    ): ApNativeAd? {

        // Each tier runs only if the previous one was skipped by its flag or returned null.
        val isHigh = configuration.getBoolean(NativeSplashHighKey.INSTANCE)
        if (isHigh) {
            currentAdUnitId = "106_SPL_O_NATIVE_HIGH"
            val ad =awaitPreloadedAd( activity, "106_SPL_O_NATIVE_HIGH", adUnitId)
            if (ad != null) return ad
        }


        // Priority 2: Try fallback ad unit if remote config allows
        if (configuration.getBoolean(NativeSplashFallbackKey.INSTANCE)) {
            currentAdUnitId = "106_SPL_O_NATIVE_HIGH_1"
            val ad = awaitPreloadedAd(activity, "106_SPL_O_NATIVE_HIGH_1", fallbackAdUnitId)
            if (ad != null) return ad
        }

        // Priority 3: Try default ad unit
        currentAdUnitId = "106_SPL_O_NATIVE"
        // The default tier always runs at this point, and its null is returned to the caller as
        // is.
        return awaitPreloadedAd(activity, "106_SPL_O_NATIVE", defaultAdUnitId)
    }


    /**
     * Preloads the ad under the given key and awaits the loaded result
     */
    suspend fun awaitPreloadedAd(
        context: Context,
        adUnit: String,
        originId: String,
    ): ApNativeAd? {
        val preload = com.ads.control.helper.adnative.preload.NativeAdPreload.getInstance()
        // originId is the real ad unit; adUnit is only the key the preload is stored under.
        val strategy = com.ads.control.helper.adnative.strategy.NativeLoadSingleStrategy(originId, -1)
        // Requests a single ad under the adUnit key.
        preload.preload(adUnit, context, strategy, 1)
        // Waits 100 ms before looking up the executor registered under adUnit.
        kotlinx.coroutines.delay(100)
        val executor = com.ads.control.helper.adnative.preload.NativeAdPreload.getInstance().executors[adUnit]
        // If no executor exists for the key, the result is null.
        val result = executor?.getAd() as NativeResult.Loaded?
        return result?.nativeAd
    }

}
