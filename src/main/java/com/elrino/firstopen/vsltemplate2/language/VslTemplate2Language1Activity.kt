/*
 * Runs the first language screen and warms up native ads for the screens that follow it. Once a
 * language is picked, or right away when the second LFO screen is enabled, it preloads LFO ads. It
 * also preloads either the first question screen's native ad or the onboarding natives, depending
 * on whether question screens are on. Selection moves to the second language screen only when that
 * screen is enabled.
 */
package com.elrino.firstopen.vsltemplate2.language

import Gallery.NativeQuestion1EnableKey
import Gallery.ShowFullScreenNativeObKey
import Gallery.ShowLfo2Key
import Gallery.ShowOb1NativeKey
import Gallery.QuestionScreenKey
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.core.ads.preloadNativeAd
import com.elrino.firstopen.utils.FirebaseAnalyticsUtils
import com.elrino.firstopen.vsltemplate2.VslTemplate2Config
import com.elrino.firstopen.vsltemplate2.VslTemplate2FirstOpenSDK
import com.elrino.firstopen.vsltemplate2.admanager.NativeLFOConfig
import com.elrino.firstopen.vsltemplate2.admanager.NativeLFOUtils
import com.elrino.firstopen.vsltemplate2.admanager.NativeOBConfig
import com.elrino.firstopen.vsltemplate2.admanager.NativeOBUtils
import com.elrino.firstopen.vsltemplate2.data.remoteconfig.configuration
import com.elrino.firstopen.vsltemplate2.model.VslTemplate2LanguageModel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

internal class VslTemplate2Language1Activity : VslTemplate2LanguageActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each UI state with a selected language triggers another LFO preload, so repeated
        // selections preload again.
        lifecycleScope.launch {
            uiStateFlow
                .filter { it.languageSelected != null }
                .collect {
                    NativeLFOUtils.preloadLfoAds(this@VslTemplate2Language1Activity)
                }
        }

        // With the second language screen on, its ads start loading at creation, before any
        // selection.
        if (configuration.getBoolean(ShowLfo2Key.INSTANCE)) {
            lifecycleScope.launch {
                NativeLFOUtils.preloadLfoAds(this@VslTemplate2Language1Activity)
            }
        }

        // Question screens replace the onboarding ones, so only one of the two preload sets runs.
        if (configuration.getBoolean(QuestionScreenKey.showQuestionScreenKey)) {
            if (configuration.getBoolean(NativeQuestion1EnableKey.INSTANCE)) {
                // The first question screen's native ad is preloaded while the language list shows.
                NativeAdPreload.getInstance().preloadNativeAd(this,
                (VslTemplate2FirstOpenSDK.configTemplate as VslTemplate2Config).questionConfig.nativeAd1.nativeConfig)
            }
        } else {
            if (configuration.getBoolean(ShowOb1NativeKey.SHOW_OB1_NATIVE)) {
                // Preloads the onboarding native ad at index 0.
                NativeOBUtils.preloadNativeAd(this, 0)
            }

            if (configuration.getBoolean(ShowFullScreenNativeObKey.SHOW_FULL_SCREEN_NATIVE_OB)) {
                // The full-screen onboarding native is preloaded under its own 2FLOOR key.
                NativeAdPreload.getInstance().preloadNativeAd(
                    this,
                    NativeOBConfig.getFullScreenNativeConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                )
            }
        }
    }

    override fun onLanguageSelected(language: VslTemplate2LanguageModel) {
        // With the second screen off, a selection does nothing here.
        if (configuration.getBoolean(ShowLfo2Key.INSTANCE)) {
            FirebaseAnalyticsUtils.logCompleteLfo1()
            openActivity(VslTemplate2Language2Activity::class.java)
        }
    }

    override fun onLanguageListLoaded() {
        // Loading the list counts as finishing both this step and the whole LFO flow.
        FirebaseAnalyticsUtils.logCompleteLfo1()
        FirebaseAnalyticsUtils.logCompleteLfoFlow()
    }

    override fun getNativeConfig(): NativeConfig {
        // This screen's native ad comes from the LFO1 config.
        return NativeLFOConfig.getNativeLfo1Config()
    }
}
