/*
 * The first language screen of template 3's LFO flow: it logs analytics, moves on to the second
 * language screen when LFO2 is remotely on, and preloads native ads for later screens. onCreate
 * waits on uiStateFlow for the first selected language before loading LFO2 ads. When LFO2 is
 * enabled it also loads them right away. Remote flags decide whether it preloads the onboarding
 * two-floor pair, the full-screen onboarding native and the first question native. getNativeConfig
 * builds this screen's native ad from whichever LFO1 slot is preloaded or loading, pairing it with
 * the all-price unit when needed.
 */
package com.elrino.firstopen.vsltemplate3.language

import Gallery.LfoEnabledKey
import Gallery.NativeQuestion1EnableKey
import Gallery.QuestionScreenKey
import Gallery.ShowFullScreenNativeObKey
import Gallery.ShowLfo2Key
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.core.ads.AdUnitId.AdUnitIdDouble
import com.elrino.firstopen.core.ads.AdUnitId.AdUnitIdSingle
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.core.ads.preloadNativeAd
import com.elrino.firstopen.utils.FirebaseAnalyticsUtils
import com.elrino.firstopen.vsltemplate3.admanager.NativeLFOConfig
import com.elrino.firstopen.vsltemplate3.admanager.NativeLFOUtils
import com.elrino.firstopen.vsltemplate3.admanager.NativeOBConfig
import com.elrino.firstopen.vsltemplate3.admanager.NativeOBUtils
import com.elrino.firstopen.vsltemplate3.VslTemplate3FirstOpenSDK
import com.elrino.firstopen.vsltemplate3.admanager.NativeQuestionUtils
import com.elrino.firstopen.vsltemplate3.data.remoteconfig.config
import com.elrino.firstopen.vsltemplate3.model.VslTemplate3LanguageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class VslTemplate3Language1Activity : VslTemplate3LanguageActivity() {

    override fun onLanguageSelected(language: VslTemplate3LanguageModel) {
       // Navigation and the LFO1 log happen only when ShowLfo2Key is on; with it off, picking a
       // language does neither.
       if (config.getBoolean(ShowLfo2Key.INSTANCE)) {
            FirebaseAnalyticsUtils.logCompleteLfo1()
            openActivity(VslTemplate3Language2Activity::class.java)
        }
    }

    override fun onLanguageComplete() {
        FirebaseAnalyticsUtils.logCompleteLfo1()
        FirebaseAnalyticsUtils.logCompleteLfoFlow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Wait until a language has been selected
        lifecycleScope.launch {
            // first() suspends until a state with a non-null languageSelected arrives and then
            // stops collecting, so this load runs once per screen creation.
            uiStateFlow
                .filter { it.languageSelected != null }
                .first()
            NativeLFOUtils.loadLfo2ForLanguage(this@VslTemplate3Language1Activity)
        }
        // With LFO2 on, this load starts without waiting for a selection, in addition to the load
        // after selection above.
        if (config.getBoolean(ShowLfo2Key.INSTANCE)) {
            lifecycleScope.launch {
                NativeLFOUtils.loadLfo2ForLanguage(this@VslTemplate3Language1Activity)
            }
        }

        // Preloads the OB1 two-floor pair on the IO dispatcher only if the two-floor native is not
        // already preloaded.
        if (NativeOBUtils.isNative2FloorPreloaded().not()) {
            lifecycleScope.launch(Dispatchers.IO) {
                NativeOBUtils.preloadFloorPair(this@VslTemplate3Language1Activity, "PRELOAD_KEY_NATIVE_OB1_2FLOOR", "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
            }
        }
        if (config.getBoolean(ShowFullScreenNativeObKey.SHOW_FULL_SCREEN_NATIVE_OB)) {
            NativeAdPreload.getInstance().preloadNativeAd(
                this@VslTemplate3Language1Activity,
                NativeOBConfig.getFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            )
        }

        // The first question native is preloaded only when both the question screen and its native
        // are remotely enabled.
        if (config.getBoolean(QuestionScreenKey.showQuestionScreenKey) && config.getBoolean(
                NativeQuestion1EnableKey.INSTANCE)
        ) {
            NativeQuestionUtils.preloadNativeQuestion(
                this,
                VslTemplate3FirstOpenSDK.config.questionConfig.nativeAd1
            )
        }

    }

    /**
     * Returns null, meaning no native ad, unless LFO1 ads exist or LFO is remotely enabled.
     */
    override fun getNativeConfig(): NativeConfig? {
        // Check if LFO ads should be shown
        val shouldShowLfoAds = NativeLFOUtils.hasLfo1Ads() || config.getBoolean(LfoEnabledKey.INSTANCE)

        if (!shouldShowLfoAds) {
            return null
        }

        // Find the first Lfo1 configuration that has been preloaded or is loading
        val preloadedLfo1Config = when {
            // Preloaded slots are checked before loading ones, each in the order 2FLOOR, 2FLOOR_1,
            // 2FLOOR_2. For example, if 2FLOOR_1 is loading and 2FLOOR_2 is preloaded, 2FLOOR_2 is
            // chosen.
            NativeLFOUtils.isPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> NativeLFOConfig.lfo1TwoFloorConfig
            NativeLFOUtils.isPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> NativeLFOConfig.lfo1TwoFloor1Config
            NativeLFOUtils.isPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> NativeLFOConfig.lfo1TwoFloor2Config
            NativeAdPreload.getInstance().isLoading("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> NativeLFOConfig.lfo1TwoFloorConfig
            NativeAdPreload.getInstance().isLoading("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> NativeLFOConfig.lfo1TwoFloor1Config
            NativeAdPreload.getInstance().isLoading("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> NativeLFOConfig.lfo1TwoFloor2Config
            else -> null
        }

        val baseAllPriceConfig = NativeLFOConfig.lfo1AllPriceConfig

        // Determine the ad unit for the configuration
        val finalAdUnitId: AdUnitId = if (preloadedLfo1Config != null) {
            // A specific Lfo1 ad was preloaded or is loading.
            // Combine it with the 'all' price ad unit if LFO is remotely enabled, otherwise use it alone.
            if (config.getBoolean(LfoEnabledKey.INSTANCE)) {
                // Both casts require AdUnitIdSingle and throw ClassCastException otherwise. The
                // chosen slot's unit gets high priority and the all-price unit low priority.
                val preloadedUnitCasted = preloadedLfo1Config.adUnitId as AdUnitIdSingle
                val allPriceUnitCasted = baseAllPriceConfig.adUnitId as AdUnitIdSingle
                AdUnitIdDouble(
                    adUnitIdHighPriority = preloadedUnitCasted.adUnitId,
                    adUnitIdLowPriority = allPriceUnitCasted.adUnitId
                )
            } else {
                preloadedLfo1Config.adUnitId
            }
        } else {
            // With no slot chosen but LFO1 ads present, the plain two-floor unit is paired with
            // the all-price unit.
            if (NativeLFOUtils.hasLfo1Ads()) {// No Lfo1 ad was preloaded or loading, combine the two-floor ad unit with the 'all' price one
                val twoFloorUnitCasted = NativeLFOConfig.lfo1TwoFloorConfig.adUnitId as AdUnitIdSingle
                val allPriceUnitCasted = baseAllPriceConfig.adUnitId as AdUnitIdSingle
                AdUnitIdDouble(
                    adUnitIdHighPriority = twoFloorUnitCasted.adUnitId,
                    adUnitIdLowPriority = allPriceUnitCasted.adUnitId
                )
            } else {
                baseAllPriceConfig.adUnitId
            }
        }

        // Without a chosen slot, the all-price key and priority are used, even when the ad unit is
        // the two-floor plus all-price pair.
        val finalPreloadKey =
            preloadedLfo1Config?.preloadKey ?: "PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE"
        val finalPriority =
            preloadedLfo1Config?.priority ?: baseAllPriceConfig.priority
        // This repeats the check at the top of the method, which already returned null when it was
        // false, so cacheable is true whenever a config is returned.
        val finalIsAutoReload =  (NativeLFOUtils.hasLfo1Ads() || config.getBoolean(LfoEnabledKey.INSTANCE))

        return NativeConfig(
            adUnitId = finalAdUnitId,
            priority = finalPriority,
            preloadKey = finalPreloadKey,
            cacheable = finalIsAutoReload
        )
    }

}
