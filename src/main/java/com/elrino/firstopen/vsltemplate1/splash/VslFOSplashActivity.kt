package com.elrino.firstopen.vsltemplate1.splash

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
import Gallery.ShowLangNativeKey
import Gallery.ShowLfo1NativeKey
import Gallery.ShowLfo2AllKey
import Gallery.ShowLfo2NativeKey
import Gallery.ShowOnb1NativeKey
import Gallery.ShowOnb3NativeKey
import Gallery.ShowOnb5NativeKey
import Gallery.ShowOnb6NativeKey
import Gallery.ShowOnb7NativeKey
import Gallery.ShowOnbBannerKey
import Gallery.ShowOnbFullKey
import Gallery.ShowOnbNativeKey
import Gallery.ShowOnbNativeOb1Key
import Gallery.SplashFlowLambda
import Gallery.SplashLaunchLambda

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope

import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.R
import com.elrino.firstopen.core.ads.preloadNativeAd
import com.elrino.firstopen.core.config.SplashConfiguration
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

import kotlinx.coroutines.launch

/**
 * Splash activity for VSL Template 1
 */
abstract class VslFOSplashActivity : FOCoreSplashActivity() {
    
    /**
     * Recorded when the activity object is constructed, which is before attachBaseContext and
     * onCreate run.
     */
    private val startTimeMillis = System.currentTimeMillis()
    
    // Atomic flags for splash ads flow control
    private val fullScreenAdSkipped = AtomicBoolean(false)
    /**
     * Set only by getBannerAdType when the banner is turned off by remote config.
     */
    private val bannerAdSkipped = AtomicBoolean(false)
    /**
     * True after a banner loads and false after it fails, so it reflects the latest banner result.
     */
    private val adShowing = AtomicBoolean(false)

    override fun getPrefsManager(): VslCorePrefsManager = VslFOPrefsManager.getInstance()

    /**
     * Returns NoAd and marks the full-screen step as skipped unless Show102SplInterKey is on.
     */
    override fun getFullScreenAdType(): SplashConfiguration.SplashAdFullScreenType {
        val remoteConfiguration = remoteConfiguration
        
        if (remoteConfiguration.getBoolean(Show102SplInterKey)) {
            // Get ad units from config
            val config = VslFirstOpenSDK.getConfigTemplate().splashConfig
            // With the list flag off, only the first configured unit is requested. first() throws
            // if the interstitial list is empty.
            val adList = if (remoteConfiguration.getBoolean(UseInterstitialListKey)) {
                config.interstitialAd
            } else {
                listOf(config.interstitialAd.first())
            }
            
            return SplashConfiguration.SplashAdFullScreenType.InterstitialAd(
                AdUtils.createAdUnitId(*adList.toTypedArray())
            )
        }
        // Set before returning so the skip is recorded even if NoAd is not handled later.
        fullScreenAdSkipped.set(true)
        return SplashConfiguration.SplashAdFullScreenType.NoAd
    }

    /**
     * Configure splash screen settings
     */
    abstract fun configureSplash(context: Context, savedInstanceState: Bundle?)
    
    override fun prepareAdLoading() {
    }

    override fun onBannerFailed() {
        adShowing.set(false)
    }

    override fun onBannerLoaded() {
        adShowing.set(true)
    }

    /**
     * Runs in lifecycleScope, so the flow is cancelled if the activity is destroyed first.
     */
    override fun onBannerRequested() {
        lifecycleScope.launch {
            SplashFlowLambda(this@VslFOSplashActivity)
        }
    }

    /**
     * Both the no-ad and ad-ready paths mark the full-screen step done and start the same
     * background launch.
     */
    override fun onNoFullScreenAd() {
        fullScreenAdSkipped.set(true)
        launchInBackground()
    }

    /**
     * Preloading happens only for users who will see the first-open flow. Returning users get no
     * LFO preloads here.
     */
    override fun onSplashEnd() {
        // Preload LFO natives if the first open flow will be shown
        if (VslFOPrefsManager.getInstance().shouldShowFirstOpen()) {
            val isShowLfo1Native = remoteConfiguration.getBoolean(ShowLfo1NativeKey)
            if (isShowLfo1Native) {
                val adPreload = NativeAdPreload.getInstance()
                preloadNativeAd(
                    adPreload = adPreload,
                    activity = this,
                    nativeAdPreloadConfig = NativeLFOConfig.createLfo1Config()
                )
            }
            val isShowLfo2Native = remoteConfiguration.getBoolean(ShowLfo2NativeKey)
            val isPreloadLfo2Native = remoteConfiguration.getBoolean(PreloadLfo2Floor2Key)
            if (isShowLfo2Native && isPreloadLfo2Native) {
                // Skips the request when an ad is already preloaded under this key, so the same
                // slot is not requested twice.
                if (!NativeLFOUtils.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")) {
                    val adPreload = NativeAdPreload.getInstance()
                    preloadNativeAd(
                        adPreload = adPreload,
                        activity = this,
                        nativeAdPreloadConfig = NativeLFOConfig.createLfo2Floor1Config()
                    )
                }
            }
        }
    }

    override fun onFullScreenAdReady() {
        fullScreenAdSkipped.set(true)
        launchInBackground()
    }
    
    /**
     * Routing order matters. First open goes to language, then onboarding, and otherwise the SDK
     * handles the launch. Each started screen gets the launching intent's extras.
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
        } else if (VslFOPrefsManager.getInstance().isShowOnboarding()) {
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
        // The splash closes on every branch, so Back never returns to it.
        finish()
    }
    
    private fun launchInBackground() {
        lifecycleScope.launch {
            SplashLaunchLambda(this@VslFOSplashActivity)
        }
    }

    /**
     * The layout must contain bannerAdView. A null result would throw on return because the return
     * type is non-null.
     */
    override fun getBannerContainer(): FrameLayout = findViewById(R.id.bannerAdView)

    override fun getBannerAdType(): SplashConfiguration.SplashAdBannerType {
        val remoteConfiguration = remoteConfiguration    
        if (remoteConfiguration.getBoolean(Show101SplABannerKey)) {
            // Get ad units from config
            val config = VslFirstOpenSDK.getConfigTemplate().splashConfig
            // As with the interstitial, first() throws on an empty banner list.
            val adList = if (remoteConfiguration.getBoolean(UseBannerListKey)) {
                config.banner
            } else {
                listOf(config.banner.first())
            }
            return SplashConfiguration.SplashAdBannerType.Banner(AdUtils.createAdUnitId(*adList.toTypedArray()))
        }
        bannerAdSkipped.set(true)
        return SplashConfiguration.SplashAdBannerType.NoAd
    }

    /**
     * Remote values are saved first so the getBoolean reads later in this method see them.
     */
    override fun onBeforeAdLoad() {

        val remoteConfiguration = remoteConfiguration
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Initialize remote configuration
        with(remoteConfiguration) {
            saveRemoteValue(remoteConfig, Show101SplABannerKey)
            saveRemoteValue(remoteConfig, UseBannerListKey)
            saveRemoteValue(remoteConfig, Show102SplInterKey)
            saveRemoteValue(remoteConfig, UseInterstitialListKey)
            saveRemoteValue(remoteConfig, ShowLfo1NativeKey)
            saveRemoteValue(remoteConfig, LayoutNativeFullScreenKey)
            saveRemoteValue(remoteConfig, LayoutNativeLanguageKey)
            saveRemoteValue(remoteConfig, ShowLfo2NativeKey)
            saveRemoteValue(remoteConfig, ShowLfo2AllKey)
            saveRemoteValue(remoteConfig, PreloadLfo2Floor2Key)
            saveRemoteValue(remoteConfig, PreloadLfo2Key)
            saveRemoteValue(remoteConfig, PreloadLfo2AllPriceKey)
            saveRemoteValue(remoteConfig, PreloadLfo2Floor1Key)
            saveRemoteValue(remoteConfig, ShowOnbNativeOb1Key)
            saveRemoteValue(remoteConfig, ShowLangNativeKey)
            saveRemoteValue(remoteConfig, ShowOnbNativeKey)
            saveRemoteValue(remoteConfig, Show302Onb2NativeKey)
            saveRemoteValue(remoteConfig, NativeHighOnb2Key)
            saveRemoteValue(remoteConfig, ShowOnb1NativeKey)
            saveRemoteValue(remoteConfig, ShowOnb7NativeKey)
            saveRemoteValue(remoteConfig, ShowOnb5NativeKey)
            saveRemoteValue(remoteConfig, ShowOnb6NativeKey)
            saveRemoteValue(remoteConfig, ShowOnb3NativeKey)
            saveRemoteValue(remoteConfig, Show304Onb4NativeKey)
            saveRemoteValue(remoteConfig, ShowOnbFullKey)
            saveRemoteValue(remoteConfig, ShowOnbBannerKey)
            saveRemoteValue(remoteConfig, PassLfoCriteriaKey2)
        }

        // Registers the subclass's template config before any preload below runs.
        VslFirstOpenSDK.initialize(getTemplateConfig())


        // First-open users get the LFO2 all-price native preloaded only when both flags are on.
        // Other users get the first onboarding native when onboarding will show.
        if (VslFOPrefsManager.getInstance().shouldShowFirstOpen()) {
            val isShowLfo2Native = remoteConfiguration.getBoolean(ShowLfo2NativeKey)
            val showLfo2AllPrice = remoteConfiguration.getBoolean(ShowLfo2AllKey)
            if (isShowLfo2Native && showLfo2AllPrice) {
                val adPreload = NativeAdPreload.getInstance()
                preloadNativeAd(
                    adPreload = adPreload,
                    activity = this,
                    nativeAdPreloadConfig = NativeLFOConfig.createLfo2FloorConfig()
                )
            }
        } else {
            if (VslFOPrefsManager.getInstance().isShowOnboarding()) {
                if (remoteConfiguration.getBoolean(ShowOnbNativeOb1Key)) {
                    // 0 selects the first onboarding screen's native.
                    NativeOBUtils.preloadNativeAd(this@VslFOSplashActivity, 0)
                }

            }
        }
    }

    /**
     * This runs before onCreate. A saved language always wins. Without one, "en" is stored only
     * when onboarding will show and PassLfoCriteriaKey2 is off.
     */
    override fun attachBaseContext(newBase: Context) {
        getSavedLanguage()?.let {
            VslFOPrefsManager.getInstance().setSelectedLanguage(it)
        } ?: run {
            if (!remoteConfiguration.getBoolean(PassLfoCriteriaKey2) && VslFOPrefsManager.getInstance().isShowOnboarding()) {
                VslFOPrefsManager.getInstance().setSelectedLanguage("en")
            }
        }
        // The language is stored before the base context is attached, so it is in place when the
        // base context attaches.
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces any callback already set on the SDK with one that ignores its argument.
        VslFirstOpenSDK.callback = { _ ->
        }
    }

    /**
     * Get template configuration
     * Override in subclass to provide custom configuration
     */
    protected abstract fun getTemplateConfig(): VslFOTemplate1Config

    /**
     * Null means no saved language and triggers the fallback in attachBaseContext.
     */
    protected abstract fun getSavedLanguage(): String?
}
