package com.elrino.firstopen.vsltemplate4.language.language1

import Gallery.Show303Onb3NNativeHighFlag
import Gallery.ShowFullScreenNativeObKey
import Gallery.ShowFullScreenTwoFloorKey
import Gallery.ShowLfo1Key
import Gallery.ShowNative201Key
import Gallery.ShowOb1NativeKey

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.utils.FirebaseAnalyticsUtils
import com.elrino.firstopen.vsltemplate4.VslTemplate4FirstOpenSDK
import com.elrino.firstopen.vsltemplate4.admanager.nativead.lfo.NativeLFOConfig
import com.elrino.firstopen.vsltemplate4.admanager.nativead.lfo.NativeLFOUtils
import com.elrino.firstopen.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.elrino.firstopen.vsltemplate4.data.remoteconfig.configuration
import com.elrino.firstopen.vsltemplate4.language.VslTemplate4LanguageActivity
import com.elrino.firstopen.vsltemplate4.language.language2.VslTemplate4Language21Activity
import com.elrino.firstopen.vsltemplate4.language.language2.VslTemplate4Language22Activity
import com.elrino.firstopen.vsltemplate4.language.language2.VslTemplate4Language23Activity
import com.elrino.firstopen.vsltemplate4.language.language2.VslTemplate4Language24Activity
import com.elrino.firstopen.vsltemplate4.model.VslTemplate4LanguageModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Base LFO1 language screen. Subclasses only override getScreenName, which feeds the "is showing"
 * log.
 */
open class VslTemplate4Language1BaseActivity : VslTemplate4LanguageActivity() {

    private val screenName: String = "VslTemplate4Language1BaseActivity"
    
    /**
     * Set when the instance is constructed, before onCreate. Both engagement_time values are
     * measured from it.
     */
    private val startTime: Long = System.currentTimeMillis()

    open fun getScreenName(): String = screenName

    override fun getNativeConfig(): NativeConfig? {
        // No LFO1 native unless the floor flow or native 201 is enabled
        if (!NativeLFOUtils.isLfo1Enabled() && !configuration.getBoolean(ShowNative201Key.SHOW_NATIVE_201)) {
            return null
        }

        // Check preload keys for LFO1: prefer 2floor > 2floor_1 > 2floor_2, or use loading keys
        val hasPreloadedLfo1Drams = when {
            NativeLFOUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> NativeLFOConfig.getLfo1FloorConfig()
            NativeLFOUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> NativeLFOConfig.getLfo1Floor1Config()
            NativeLFOUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> NativeLFOConfig.getLfo1Floor2Config()
            
            else -> {
                // Check if any LFO1 preload key is currently loading
                val isLoadingLfo1Floor = when {
                    NativeAdPreload.getInstance().isLoading("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> NativeLFOConfig.getLfo1FloorConfig()
                    NativeAdPreload.getInstance().isLoading("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> NativeLFOConfig.getLfo1Floor1Config()
                    NativeAdPreload.getInstance().isLoading("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> NativeLFOConfig.getLfo1Floor2Config()
                    else -> null
                }
                // A floor that is still loading counts like a preloaded one, so its preload key
                // and priority are reused below.
                isLoadingLfo1Floor
            }
        }
        
        // Get LFO1 ALL PRICE config
        val lfo1AllPriceConfig = NativeLFOConfig.getLfo1AllPriceConfig()
        
        val flowAdUnitId = when {
            hasPreloadedLfo1Drams != null -> {
                // With native 201, show floor and all price together
                if (configuration.getBoolean(ShowNative201Key.SHOW_NATIVE_201)) {
                    // The floor and all-price configs must carry single ids. An AdUnitIdDouble
                    // here throws ClassCastException.
                    val adUnitId1 = (hasPreloadedLfo1Drams.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                    val adUnitId2 = (lfo1AllPriceConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                    AdUnitId.AdUnitIdDouble(adUnitId1, adUnitId2)
                } else {
                    // Without native 201, only the floor id is requested and all price is left
                    // out.
                    hasPreloadedLfo1Drams.adUnitId
                }
            }
            // No floor preloaded or loading: LFO1 floor + all price
            NativeLFOUtils.isLfo1Enabled() -> {
                val floorConfig = NativeLFOConfig.getLfo1FloorConfig()
                val adUnitId1 = (floorConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                val adUnitId2 = (lfo1AllPriceConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                AdUnitId.AdUnitIdDouble(adUnitId1, adUnitId2)
            }
            // No floor available, only LFO1 ALL PRICE
            else -> {
                lfo1AllPriceConfig.adUnitId
            }
        }
        
        // Keep existing preloadKey if floor exists, otherwise use ALL PRICE key
        val preloadKey = hasPreloadedLfo1Drams?.preloadKey ?: "PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE"

        // Use priority from floor config or all price config
        val priority = hasPreloadedLfo1Drams?.priority ?: lfo1AllPriceConfig.priority
        
        return NativeConfig(
            adUnitId = flowAdUnitId,
            priority = priority,
            preloadKey = preloadKey,
            cacheable = NativeLFOUtils.isLfo1Enabled() || configuration.getBoolean(ShowNative201Key.SHOW_NATIVE_201)
        )
    }
    
    /**
     * When SHOW_LFO1 is off, selecting a language does nothing here and no screen is opened.
     */
    override fun onLanguageSelected(language: VslTemplate4LanguageModel) {
        // Check if LFO1 is enabled via feature flag
        val isLfo1Enabled = configuration.getBoolean(ShowLfo1Key.SHOW_LFO1)
        
        if (isLfo1Enabled) {
            // Log LFO1 completion with the time spent on this screen
            FirebaseAnalyticsUtils.logCompleteLfo1()
            // Elapsed milliseconds since this instance was created. onLanguageUiReady logs the
            // same lfo1_complete event.
            val lfoTime = System.currentTimeMillis() - startTime
            val lfoLatencyBundle = bundleOf("engagement_time" to lfoTime)
            FirebaseAnalyticsUtils.analytics?.logEvent("lfo1_complete", lfoLatencyBundle)
            
            // Navigate to LFO2 - check preload keys: 2floor > 2floor_1 > 2floor_2
            val activityClass = when {
                NativeLFOUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> 
                    VslTemplate4Language21Activity::class.java
                NativeLFOUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> 
                    VslTemplate4Language22Activity::class.java
                NativeLFOUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> 
                    VslTemplate4Language23Activity::class.java
                else -> VslTemplate4Language24Activity::class.java
            }
            openActivity(activityClass)
        }
}
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Log that the screen is showing and the lfo1_view event
        VslTemplate4FirstOpenSDK.logMessage("${getScreenName()} is showing")
        FirebaseAnalyticsUtils.analytics?.logEvent("lfo1_view", null)

        // Once a language is selected, preload the LFO2 native ads
        lifecycleScope.launch {
            // Suspends until the first selection, so LFO2 preload runs at most once per activity
            // instance. If nothing is selected before the lifecycle ends, the coroutine is
            // cancelled and no preload happens.
            uiStateFlow.filter { it.languageSelected != null }.first()
            NativeLFOUtils.loadLfo2Ads(this@VslTemplate4Language1BaseActivity)
        }
        
        // Load LFO1 ad for the language screen
        // Only if NATIVE_LFO1 feature flag is enabled
        if (configuration.getBoolean(ShowLfo1Key.SHOW_LFO1)) {
            lifecycleScope.launch {
                // lifecycleScope runs this on the main dispatcher, unlike the IO launches below.
                NativeLFOUtils.preloadForKey(this@VslTemplate4Language1BaseActivity, "PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE")
            }
        }

        // Preload OB1 ad data for onboarding
        if (!NativeOBUtils.hasOb1PreloadedAds() && configuration.getBoolean(ShowOb1NativeKey.SHOW_OB1_NATIVE)) {
            // Skipped when OB1 ads are already preloaded, so they are not loaded twice.
            lifecycleScope.launch(Dispatchers.IO) {
                NativeOBUtils.preloadOb1Ads(this@VslTemplate4Language1BaseActivity, "PRELOAD_KEY_NATIVE_OB1_2FLOOR", "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
            }
        }
        
        // Preload Full Screen Native Ad for OB screen
        if (configuration.getBoolean(ShowFullScreenNativeObKey.SHOW_FULL_SCREEN_NATIVE_OB) && NativeOBUtils.isFullScreenAvailable()) {
            // Nothing is preloaded if full-screen ads are already cached.
            if (!NativeOBUtils.hasFullScreenPreloadedAds()) {
                when {
                    configuration.getBoolean(ShowFullScreenTwoFloorKey.SHOW_FULL_SCREEN_TWO_FLOOR) -> {
                        // Two-floor: preload the 2floor full-screen native when its flag is on
                        if (configuration.getBoolean(Show303Onb3NNativeHighFlag.SHOW_303_ONB3_N_NATIVE_HIGH)) {
                            // Called directly on the calling thread, not in a coroutine. If
                            // two-floor is on but the high flag is off, no full-screen ad is
                            // preloaded.
                            NativeOBUtils.loadFullScreenNativeAd(
                                this@VslTemplate4Language1BaseActivity,
                                "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
                            )
                        }
                    }
                    else -> {
                            // Standard: preload standard full-screen native OB
                            lifecycleScope.launch(Dispatchers.IO) {
                                NativeOBUtils.loadFullScreenNativeAd(this@VslTemplate4Language1BaseActivity, "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
                            }
                        }
                    }
                }
            }
        }

    /**
     * Logs both LFO1 and whole-flow completion, with engagement_time measured from startTime.
     */
    override fun onLanguageUiReady() {
        FirebaseAnalyticsUtils.logCompleteLfo1()
        FirebaseAnalyticsUtils.logCompleteLfoFlow()

        val lfoTime = System.currentTimeMillis() - startTime
        val lfoLatencyBundle = bundleOf("engagement_time" to lfoTime)
        FirebaseAnalyticsUtils.analytics?.logEvent("lfo1_complete", lfoLatencyBundle)
    }
}
