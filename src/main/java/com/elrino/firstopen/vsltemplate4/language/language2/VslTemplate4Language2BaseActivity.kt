/*
 * Runs the second language screen. On creation it logs that the screen is showing and sends
 * lfo2_view. When the language UI reports ready, it logs completion events along with the time
 * elapsed since the instance was built. getNativeConfig picks a native ad: a preloaded floor ad
 * comes before one still loading, and the all-price config is the fallback. The key, priority and
 * unit id it picks, single or paired with the all-price unit, go into a NativeConfig. Subclasses
 * can only change getClassName, because the other overrides are final.
 */
package com.elrino.firstopen.vsltemplate4.language.language2

import Gallery.RemoteKeys

import android.os.Bundle

import androidx.core.os.bundleOf

import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.utils.FirebaseAnalyticsUtils
import com.elrino.firstopen.vsltemplate4.VslTemplate4FirstOpenSDK
import com.elrino.firstopen.vsltemplate4.admanager.nativead.lfo.NativeLFOConfig
import com.elrino.firstopen.vsltemplate4.admanager.nativead.lfo.NativeLFOUtils
import com.elrino.firstopen.vsltemplate4.data.remoteconfig.configuration
import com.elrino.firstopen.vsltemplate4.language.VslTemplate4LanguageActivity

/**
 * Base activity for the second language screen (LFO2).
 * Each variant has its own subclass.
 */
open class VslTemplate4Language2BaseActivity : VslTemplate4LanguageActivity() {

    /**
     * Default label that getClassName returns when a subclass does not override it.
     */
    private val className: String = "VslTemplate4Language2BaseActivity"
    /**
     * Captured at construction, before onCreate; onLanguageUiReady subtracts it, so construction
     * at 1000 ms and ready at 4500 ms gives an engagement_time of 3500.
     */
    private val startTime: Long = System.currentTimeMillis()

    open fun getClassName(): String = className

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VslTemplate4FirstOpenSDK.logMessage("${getClassName()} is showing")

        FirebaseAnalyticsUtils.analytics?.logEvent("lfo2_view", null)
    }

    final override fun getNativeConfig(): NativeConfig? {
        // No config is returned unless at least one of the two LFO2 flags is on.
        if (!NativeLFOUtils.isLfo2Enabled() && !configuration.getBoolean(RemoteKeys.LFO2_ENABLED)) {
            return null
        }

        // Prefer an already preloaded floor ad, then one that is still loading
        val preloadAdConfig = when {
            // Branches are checked top to bottom, so the plain floor key beats floor_1 and
            // floor_2, and any preloaded ad beats one that is only loading.
            NativeLFOUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> {
                NativeLFOConfig.getLfo2FloorConfig()
            }

            NativeLFOUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> {
                NativeLFOConfig.getLfo2Floor1Config()
            }

            NativeLFOUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> {
                NativeLFOConfig.getLfo2Floor2Config()
            }

            NativeAdPreload.getInstance()
                .isLoading("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> {
                NativeLFOConfig.getLfo2FloorConfig()
            }

            NativeAdPreload.getInstance()
                .isLoading("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> {
                NativeLFOConfig.getLfo2Floor1Config()
            }

            NativeAdPreload.getInstance()
                .isLoading("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> {
                NativeLFOConfig.getLfo2Floor2Config()
            }

            else -> {
                null
            }
        }
        // The all-price unit is the default and is always the second half of any paired id below.
        val allPriceConfig = NativeLFOConfig.getLfo2AllPriceConfig()
        var priceConfig = allPriceConfig.adUnitId
        if (preloadAdConfig != null) {
            priceConfig = preloadAdConfig.adUnitId
            // With the remote flag on, the chosen floor unit is paired with the all-price unit;
            // both casts need AdUnitIdSingle and throw ClassCastException otherwise.
            if (configuration.getBoolean(RemoteKeys.LFO2_ENABLED)) {
                priceConfig = AdUnitId.AdUnitIdDouble(
                    (preloadAdConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (allPriceConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            }
        } else {
            // No floor ad is ready or loading, but the local flag is on, so the base floor unit is
            // paired anyway; if only the remote flag is on, all-price stays single.
            if (NativeLFOUtils.isLfo2Enabled()) {
                priceConfig = AdUnitId.AdUnitIdDouble(
                    (NativeLFOConfig.getLfo2FloorConfig().adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (allPriceConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            }
        }


        // Without a floor match, both the key and the priority come from the all-price side.
        val preloadKey = preloadAdConfig?.preloadKey ?: "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE"
        val priority = preloadAdConfig?.priority ?: allPriceConfig.priority
        // Always true once reached, because the method has already returned null when both flags
        // are off.
        val isCollapsible =
            NativeLFOUtils.isLfo2Enabled() || configuration.getBoolean(RemoteKeys.LFO2_ENABLED)

        return NativeConfig(
            priceConfig,
            priority,
            preloadKey,
            isCollapsible
        )
    }

    final override fun onLanguageUiReady() {
        val analytics = FirebaseAnalyticsUtils.analytics
        analytics?.logEvent("complete_lfo2", null)
        FirebaseAnalyticsUtils.logCompleteLfoFlow()
        // Measured from construction of the instance, not from onCreate.
        val engagementTime = System.currentTimeMillis() - startTime
        val params = bundleOf(
            "engagement_time" to engagementTime
        )
        FirebaseAnalyticsUtils.analytics?.logEvent("lfo2_complete", params)
    }
}
