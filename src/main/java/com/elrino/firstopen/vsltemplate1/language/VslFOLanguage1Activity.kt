package com.elrino.firstopen.vsltemplate1.language

import Gallery.LfoOneRemoteKeys
import Gallery.ObFullScreenRemoteKeys
import Gallery.ObRemoteKeys

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.core.ads.preloadNativeAd
import com.elrino.firstopen.utils.FirebaseAnalyticsUtils
import com.elrino.firstopen.vsltemplate1.admanager.NativeLFOConfig
import com.elrino.firstopen.vsltemplate1.admanager.NativeLFOUtils
import com.elrino.firstopen.vsltemplate1.admanager.NativeOBConfig
import com.elrino.firstopen.vsltemplate1.admanager.NativeOBUtils
import com.elrino.firstopen.vsltemplate1.data.remoteconfig.remoteConfiguration
import com.elrino.firstopen.vsltemplate1.model.VslFOLanguageModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

internal class VslFOLanguage1Activity : VslFOLanguageActivity() {
    override fun getNativeConfig(): NativeConfig {
        return NativeLFOConfig.createLfo1Config()
    }

    /**
     * Moves to the second language screen only when LFO1 is enabled; otherwise selecting does
     * nothing here.
     */
    override fun onLanguageSelected(language: VslFOLanguageModel) {
        if (remoteConfiguration.getBoolean(LfoOneRemoteKeys.ENABLED)) {
            FirebaseAnalyticsUtils.logCompleteLfo1()
            openActivity(VslFOLanguage2Activity::class.java)
        }
    }

    override fun onPostSetup() {
        FirebaseAnalyticsUtils.logCompleteLfo1()
        FirebaseAnalyticsUtils.logCompleteLfoFlow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // collectLatest cancels handling of an older state when a newer one arrives, so only
            // the latest state is acted on.
            foCoreLanguageActivity.uiStateFlow
                .filter { it.languageSelected != null }
                .collectLatest { state ->
                    val languageSelected = state.languageSelected
                    // Re-read into a local so the compiler can treat it as non-null.
                    if (languageSelected != null) {
                        // Hidden as soon as a language is chosen, whatever the ad state below.
                        binding.nextFab.invisible()
                        if (state.isAdsEnabled && remoteConfiguration.getBoolean(LfoOneRemoteKeys.ENABLED)) {
                            when (val showAds = state.showAds) {
                                is AdState.Loading.WithAd -> {
                                    // The ad view is attached only when an ad is present;
                                    // selection proceeds either way.
                                    if (showAds.ad != null) {
                                        binding.adViewContainer.addView(
                                            pushLfoView(
                                                this@VslFOLanguage1Activity, showAds.ad, false
                                            )
                                        )
                                    }
                                    foCoreLanguageActivity.processLanguageSelected(
                                        languageSelected
                                    )
                                }

                                is AdState.Loading.WithoutAd, is AdState.Completed -> {
                                    foCoreLanguageActivity.processLanguageSelected(
                                        languageSelected
                                    )
                                }

                                // Only starts the preload here; selection waits for a later state.
                                AdState.Init, AdState.Loading.Idle -> {
                                    foCoreLanguageActivity.startPreload()
                                }

                                AdState.Impression -> {
                                    // no-op
                                }
                            }
                        } else {
                            // With ads off or LFO1 disabled, selection proceeds without waiting
                            // for any ad.
                            foCoreLanguageActivity.processLanguageSelected(languageSelected)
                        }
                    }
                }
        }
        // Preloads both LFO2 floors under the keys VslFOLanguage2Activity checks in
        // getNativeConfig, so its ad may already be loaded or loading there.
        if (remoteConfiguration.getBoolean(LfoOneRemoteKeys.ENABLED)) {
            lifecycleScope.launch { // preload native lfo2
                NativeLFOUtils.loadAtOnce(
                    activity = this@VslFOLanguage1Activity,
                    requestKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1",
                    cacheKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR",
                    nativeLfoConfig = NativeLFOConfig.createLfo2FloorConfig()
                        .copy(preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")
                )
                // The second floor takes its ad unit id and fallback id from remote config instead
                // of the floor config.
                NativeLFOUtils.loadAtOnce(
                    activity = this@VslFOLanguage1Activity,
                    requestKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2",
                    cacheKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2",
                    nativeLfoConfig = NativeLFOConfig.createLfo2FloorConfig().copy(
                        adUnitId = AdUnitId.AdUnitIdSingle(
                            adUnitId = remoteConfiguration.getString(LFO2_AD_2FLOOR_2),
                            fallbackAdUnitId = remoteConfiguration.getString(LFO2_AD_2FLOOR_FALLBACK)
                        ), preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2"
                    )
                )
            }
        }
        // Onboarding preloads are gated by their own flags, independent of LFO1.
        if (remoteConfiguration.getBoolean(ObRemoteKeys.ENABLED)) {
            NativeOBUtils.preloadNativeAd(this, 0)
        }
        if (remoteConfiguration.getBoolean(ObFullScreenRemoteKeys.ENABLED)) {
            NativeAdPreload.getInstance().preloadNativeAd(
                this,
                NativeOBConfig.createObFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            )
        }
    }
}
