/*
 * Runs the first language-selection screen: it supplies the screen's native ad config and decides
 * where the flow goes after a language is picked. On creation it starts preloading native ads for
 * later screens, each gated by its own remote boolean: the two second-language floors, the first
 * onboarding native and a full-screen onboarding native. When a language is selected, this
 * override logs completion and opens the second language screen only if that screen is enabled
 * remotely. Otherwise this override does nothing.
 */
package com.elrino.firstopen.vsltemplate1.language

import Gallery.ShowLfo2Key
import Gallery.ShowNativeOb1Key
import Gallery.ShowOnbFullKey

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.core.ads.preloadNativeAd
import com.elrino.firstopen.utils.FirebaseAnalyticsUtils
import com.elrino.firstopen.vsltemplate1.admanager.NativeLFOConfig
import com.elrino.firstopen.vsltemplate1.admanager.NativeOBConfig
import com.elrino.firstopen.vsltemplate1.admanager.NativeOBUtils
import com.elrino.firstopen.vsltemplate1.data.remoteconfig.remoteConfiguration
import com.elrino.firstopen.vsltemplate1.model.VslFOLanguageModel

import kotlinx.coroutines.launch

internal class VslFOLanguage1Activity : VslFOLanguageActivity() {
    override fun getNativeConfig(): NativeConfig {
        return NativeLFOConfig.createLfo1Config()
    }

    /**
     * The same flag that gates the floor preloads in onCreate also decides whether the second
     * screen opens, so ads are only preloaded for a screen that will be shown.
     */
    override fun onLanguageSelected(language: VslFOLanguageModel) {
        if (remoteConfiguration.getBoolean(ShowLfo2Key.INSTANCE)) {
            FirebaseAnalyticsUtils.logCompleteLfo1()
            openActivity(VslFOLanguage2Activity::class.java)
        }
    }

    /**
     * Reports completion of this screen and of the whole language flow in one call.
     */
    override fun onPostSetup() {
        FirebaseAnalyticsUtils.logCompleteLfo1()
        FirebaseAnalyticsUtils.logCompleteLfoFlow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (remoteConfiguration.getBoolean(ShowLfo2Key.INSTANCE)) {
            // The two floor preloads run in a coroutine tied to this activity's lifecycle scope,
            // so they are cancelled if the activity is destroyed.
            lifecycleScope.launch { // preload native lfo2
                NativeAdPreload.getInstance().preloadNativeAd(this@VslFOLanguage1Activity, NativeLFOConfig.createLfo2Floor1Config())
                NativeAdPreload.getInstance().preloadNativeAd(this@VslFOLanguage1Activity, NativeLFOConfig.createLfo2Floor2Config())
            }
        }
        if (remoteConfiguration.getBoolean(ShowNativeOb1Key.INSTANCE)) {
            NativeOBUtils.preloadNativeAd(this, 0)
        }
        if (remoteConfiguration.getBoolean(ShowOnbFullKey.INSTANCE)) {
            // This preload is not wrapped in a coroutine, and it uses its own explicit preload
            // key.
            NativeAdPreload.getInstance().preloadNativeAd(
                this,
                NativeOBConfig.createObFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            )
        }
    }
}
