/*
 * Runs the splash screen for template 1. It picks the splash interstitial and banner from remote
 * config flags, preloads native ads for the screens that come next, and decides which screen
 * follows. Two atomic flags record when the full-screen step and the banner step are over, and
 * proceedWhenReady routes onward through onSplashReady only once both are set. The remote config
 * values are saved in onBeforeAdLoad, and later checks in this class read them through
 * remoteConfiguration.
 */
package com.elrino.firstopen.vsltemplate1.splash

import Gallery.InterSplashMultiIdKey
import Gallery.LayoutNativeFullScreenKey
import Gallery.LayoutNativeLanguageKey
import Gallery.NativeHighOnb2Key
import Gallery.PassLfoCriteriaKey2
import Gallery.PreloadLfo2AllPriceKey
import Gallery.PreloadLfo2Floor1Key
import Gallery.PreloadLfo2Floor2Key
import Gallery.PreloadLfo2Key
import Gallery.Show101SplABannerKey
import Gallery.Show102SplInterKey
import Gallery.Show302Onb2NativeKey
import Gallery.Show304Onb4NativeKey
import Gallery.ShowLfo1NativeKey
import Gallery.ShowLfo2AllPriceKey
import Gallery.ShowLfo2NativeKey
import Gallery.ShowNativeLanguageKey
import Gallery.ShowNativeOb1Key
import Gallery.ShowNativeOb3Key
import Gallery.ShowNativeOb5Key
import Gallery.ShowNativeOb6Key
import Gallery.ShowNativeOb7Key
import Gallery.ShowNativeOnbKey
import Gallery.ShowOb1NativeKey
import Gallery.ShowOnbBannerKey
import Gallery.ShowOnbFullKey
import Gallery.UseAllBannerIdsKey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope

import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.R
import com.elrino.firstopen.core.ads.preloadNativeAd
import com.elrino.firstopen.core.config.SplashConfiguration.SplashAdBannerType
import com.elrino.firstopen.core.config.SplashConfiguration.SplashAdFullScreenType
import com.elrino.firstopen.core.splash.FOCoreSplashActivity
import com.elrino.firstopen.utils.AdUtils
import com.elrino.firstopen.vsltemplate1.VslFOTemplate1Config
import com.elrino.firstopen.vsltemplate1.VslFirstOpenSDK
import com.elrino.firstopen.vsltemplate1.admanager.NativeLFOConfig
import com.elrino.firstopen.vsltemplate1.admanager.NativeLFOUtils
import com.elrino.firstopen.vsltemplate1.admanager.NativeOBUtils
import com.elrino.firstopen.vsltemplate1.data.prefs.VslFOPrefsManager
import com.elrino.firstopen.vsltemplate1.data.remoteconfig.remoteConfiguration
import com.elrino.firstopen.vsltemplate1.language.VslFOLanguage1Activity
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity
import com.elrino.firstopen.vsltemplatecore.VslCorePrefsManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Splash activity for VSL Template 1
 */
abstract class VslFOSplashActivity : FOCoreSplashActivity() {
    
    private val startTimeMillis = System.currentTimeMillis()
    
    // Atomic flags for splash ads flow control
    private val fullScreenAdSkipped = AtomicBoolean(false)
    /**
     * Set by getBannerAdType when the banner is turned off by remote config, and when the banner
     * wait of onBannerRequested ends.
     */
    private val bannerAdSkipped = AtomicBoolean(false)
    /**
     * True while the banner is loaded and false after it fails; the wait loop in onBannerRequested
     * polls it to decide when to stop waiting.
     */
    private val adShowing = AtomicBoolean(false)

    override fun getPrefsManager(): VslCorePrefsManager = VslFOPrefsManager.getInstance()

    /**
     * The getter has a side effect: reading it while the interstitial flag is off marks the
     * full-screen step as done, so proceedWhenReady can pass without an interstitial ever loading.
     */
    override val fullScreenAdType: SplashAdFullScreenType get() {
        val remoteConfiguration = remoteConfiguration
        
        if (remoteConfiguration.getBoolean(Show102SplInterKey.INSTANCE)) {
            // Get ad units from config
            val config = VslFirstOpenSDK.configTemplate.splashConfig
            // With multiple IDs off, only the first configured unit is used; for example, a list
            // of three IDs becomes a list of one. An empty list makes first() throw.
            val adList = if (remoteConfiguration.getBoolean(InterSplashMultiIdKey.INSTANCE)) {
                config.interstitialAd
            } else {
                listOf(config.interstitialAd.first())
            }
            
            return SplashAdFullScreenType.InterstitialAd(
                AdUtils.createAdUnitId(*adList.toTypedArray())
            )
        }
        // No interstitial is wanted, so nothing will later report the full-screen step as
        // finished; it has to be marked done here.
        fullScreenAdSkipped.set(true)
        return SplashAdFullScreenType.NoAd
    }

    /**
     * Configure splash screen settings
     */
    abstract fun configureSplash(context: Context, savedInstanceState: Bundle?)
    
    fun prepareAdLoading() {
    }

    override fun onBannerFailed() {
        adShowing.set(false)
    }

    override fun onBannerLoaded() {
        adShowing.set(true)
    }

    /**
     * The banner step ends after this wait in every case, whether or not a banner loaded, so a
     * slow or failing banner cannot hold the splash forever.
     */
    override fun onBannerRequested() {
        lifecycleScope.launch {
            // Up to ten one-second steps; a banner that shows stays three seconds more.
            for (step in 1..10) {
                // Example: a banner loads at 2.5 s. The checks at 0, 1 and 2 s see false, the
                // check at 3 s sees true, and the extra 3 s wait ends the step at 6 s. If no
                // banner ever loads, the step ends after 10 s; if it first shows just before the
                // last check, the step ends at 12 s.
                if (adShowing.get()) {
                    delay(3000L)
                    break
                }
                delay(1000L)
            }
            bannerAdSkipped.set(true)
            proceedWhenReady()
        }
    }

    /**
     * With no full-screen ad, the full-screen step is over at once; the splash still waits for the
     * banner flag before moving on.
     */
    override fun onNoFullScreenAd() {
        fullScreenAdSkipped.set(true)
        launchInBackground()
    }

    override fun onSplashEnd() {
        // Preload LFO natives if the first open flow will be shown
        if (VslFOPrefsManager.getInstance().shouldShowFirstOpen()) {
            // Native ads for the first open screens are preloaded only when the first open flow
            // will run, so users who skip it do not trigger those requests.
            val isShowLfo1Native = remoteConfiguration.getBoolean(ShowLfo1NativeKey.SHOW_201_LFO1_NATIVE)
            if (isShowLfo1Native) {
                val adPreload = NativeAdPreload.getInstance()
                adPreload.preloadNativeAd(this, NativeLFOConfig.createLfo1Config())
            }
            val isShowLfo2Native = remoteConfiguration.getBoolean(ShowLfo2NativeKey.SHOW_LFO2_NATIVE_HIGH1)
            val isPreloadLfo2Native = remoteConfiguration.getBoolean(PreloadLfo2Floor2Key.INSTANCE)
            if (isShowLfo2Native && isPreloadLfo2Native) {
                // The preload is skipped when the two-floor LFO2 key is already preloaded, so the
                // same slot is not requested twice.
                if (!NativeLFOUtils.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")) {
                    val adPreload = NativeAdPreload.getInstance()
                    adPreload.preloadNativeAd(this, NativeLFOConfig.createLfo2Floor1Config())
                }
            }
        }
    }

    /**
     * The full-screen step counts as done once its ad is reported ready; proceeding still depends
     * on the banner flag.
     */
    override fun onFullScreenAdReady() {
        fullScreenAdSkipped.set(true)
        launchInBackground()
    }
    
    /**
     * The route has three branches: first open goes to the language screen, a pending onboarding
     * goes to the onboarding screen, and otherwise the SDK handles first open. Each started
     * activity gets the launching intent's extras, and the splash finishes in every branch.
     */
    override fun onSplashReady() {
        if (VslFOPrefsManager.getInstance().shouldShowFirstOpen()) {
            startActivity(
                Intent(
                    this,
                    VslFOLanguage1Activity::class.java
                ).apply {
                    this.putExtras(intent)
                }
            )
        } else if (VslFOPrefsManager.getInstance().isShowOnboarding) {
            startActivity(
                Intent(
                    this,
                    VslFOOnboardingActivity::class.java
                ).apply {
                    this.putExtras(intent)
                }
            )
        } else {
            VslFirstOpenSDK.handleFirstOpen(this, intent.extras)
        }
        finish()
    }
    
    /**
     * proceedWhenReady runs in a coroutine tied to this activity's lifecycle, so it is cancelled
     * if the activity is destroyed first.
     */
    private fun launchInBackground() {
        lifecycleScope.launch {
            proceedWhenReady()
        }
    }

    // The splash moves on once both the full-screen step and the banner step are over.
    private fun proceedWhenReady() {
        // Both flags must be set. Each can be set from a different callback or coroutine, and
        // whichever one finishes second is the one that triggers the route onward.
        if (fullScreenAdSkipped.get() && bannerAdSkipped.get()) {
            onSplashReady()
        }
    }

    override fun getBannerContainer(): FrameLayout = findViewById(R.id.bannerAdView)

    override val bannerAdType: SplashAdBannerType get() {
        val remoteConfiguration = remoteConfiguration    
        // Like fullScreenAdType, reading this getter while the banner flag is off marks the banner
        // step as done.
        if (remoteConfiguration.getBoolean(Show101SplABannerKey.SHOW_101_SPL_A_BANNER)) {
            // Get ad units from config
            val config = VslFirstOpenSDK.configTemplate.splashConfig
            // With all banner IDs off, only the first configured banner unit is used. An empty
            // banner list makes first() throw.
            val adList = if (remoteConfiguration.getBoolean(UseAllBannerIdsKey.INSTANCE)) {
                config.banner
            } else {
                listOf(config.banner.first())
            }
            return SplashAdBannerType.Banner(AdUtils.createAdUnitId(*adList.toTypedArray()))
        }
        bannerAdSkipped.set(true)
        return SplashAdBannerType.NoAd
    }

    override fun onBeforeAdLoad() {

        // Each key is copied from FirebaseRemoteConfig into remoteConfiguration before the
        // getBoolean reads further down and before VslFirstOpenSDK.initialize runs.
        val remoteConfiguration = remoteConfiguration
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Initialize remote configuration
        with(remoteConfiguration) {
            saveRemoteValue(remoteConfig, Show101SplABannerKey.SHOW_101_SPL_A_BANNER)
            saveRemoteValue(remoteConfig, UseAllBannerIdsKey.INSTANCE)
            saveRemoteValue(remoteConfig, Show102SplInterKey.INSTANCE)
            saveRemoteValue(remoteConfig, InterSplashMultiIdKey.INSTANCE)
            saveRemoteValue(remoteConfig, ShowLfo1NativeKey.SHOW_201_LFO1_NATIVE)
            saveRemoteValue(remoteConfig, LayoutNativeFullScreenKey.INSTANCE)
            saveRemoteValue(remoteConfig, LayoutNativeLanguageKey.layoutNative1Key)
            saveRemoteValue(remoteConfig, ShowLfo2NativeKey.SHOW_LFO2_NATIVE_HIGH1)
            saveRemoteValue(remoteConfig, ShowLfo2AllPriceKey.INSTANCE)
            saveRemoteValue(remoteConfig, PreloadLfo2Floor2Key.INSTANCE)
            saveRemoteValue(remoteConfig, PreloadLfo2Key.INSTANCE)
            saveRemoteValue(remoteConfig, PreloadLfo2AllPriceKey.INSTANCE)
            saveRemoteValue(remoteConfig, PreloadLfo2Floor1Key.INSTANCE)
            saveRemoteValue(remoteConfig, ShowNativeOb1Key.INSTANCE)
            saveRemoteValue(remoteConfig, ShowNativeLanguageKey.INSTANCE)
            saveRemoteValue(remoteConfig, ShowNativeOnbKey.INSTANCE)
            saveRemoteValue(remoteConfig, Show302Onb2NativeKey.SHOW_302_ONB2_NATIVE)
            saveRemoteValue(remoteConfig, NativeHighOnb2Key.INSTANCE)
            saveRemoteValue(remoteConfig, ShowOb1NativeKey.SHOW_OB1_NATIVE)
            saveRemoteValue(remoteConfig, ShowNativeOb7Key.INSTANCE)
            saveRemoteValue(remoteConfig, ShowNativeOb5Key.INSTANCE)
            saveRemoteValue(remoteConfig, ShowNativeOb6Key.INSTANCE)
            saveRemoteValue(remoteConfig, ShowNativeOb3Key.INSTANCE)
            saveRemoteValue(remoteConfig, Show304Onb4NativeKey.SHOW_304_ONB4_NATIVE)
            saveRemoteValue(remoteConfig, ShowOnbFullKey.INSTANCE)
            saveRemoteValue(remoteConfig, ShowOnbBannerKey.INSTANCE)
            saveRemoteValue(remoteConfig, PassLfoCriteriaKey2.PASS_LFO_CRITERIA)
        }

        // The SDK is initialized with the subclass's template config. This happens before the ad
        // getters run, and those getters read VslFirstOpenSDK.configTemplate.
        VslFirstOpenSDK.initialize(getTemplateConfig())


        // Only one branch preloads. The first open flow preloads the all-price LFO2 native when
        // both of its flags are on. Otherwise, when onboarding will be shown, it preloads the
        // first onboarding native at index 0.
        if (VslFOPrefsManager.getInstance().shouldShowFirstOpen()) {
            val isShowLfo2Native = remoteConfiguration.getBoolean(ShowLfo2NativeKey.SHOW_LFO2_NATIVE_HIGH1)
            val showLfo2AllPrice = remoteConfiguration.getBoolean(ShowLfo2AllPriceKey.INSTANCE)
            if (isShowLfo2Native && showLfo2AllPrice) {
                val adPreload = NativeAdPreload.getInstance()
                adPreload.preloadNativeAd(this, NativeLFOConfig.createLfo2FloorConfig())
            }
        } else {
            if (VslFOPrefsManager.getInstance().isShowOnboarding) {
                if (remoteConfiguration.getBoolean(ShowNativeOb1Key.INSTANCE)) {
                    NativeOBUtils.preloadNativeAd(this@VslFOSplashActivity, 0)
                }

            }
        }
    }

    /**
     * The language is chosen before super.attachBaseContext, so the stored selection is set before
     * the base context is attached.
     */
    override fun attachBaseContext(newBase: Context) {
        getSavedLanguage()?.let {
            VslFOPrefsManager.getInstance().setSelectedLanguage(it)
        } ?: run {
            // With no saved language, English is stored only when the LFO criteria flag is off and
            // onboarding is still to be shown; in all other cases no selection is written.
            if (!remoteConfiguration.getBoolean(PassLfoCriteriaKey2.PASS_LFO_CRITERIA) && VslFOPrefsManager.getInstance().isShowOnboarding) {
                VslFOPrefsManager.getInstance().setSelectedLanguage("en")
            }
        }
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the SDK callback to a lambda that ignores both arguments and does nothing.
        VslFirstOpenSDK.callback = { _, _ ->
        }
    }

    /**
     * Get template configuration
     * Override in subclass to provide custom configuration
     */
    protected abstract fun getTemplateConfig(): VslFOTemplate1Config

    /**
     * Returns the language to store as selected in attachBaseContext; null sends it to the English
     * fallback check.
     */
    protected abstract fun getSavedLanguage(): String?
}
