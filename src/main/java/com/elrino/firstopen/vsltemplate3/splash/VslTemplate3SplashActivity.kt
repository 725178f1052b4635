/*
 * Runs the first-open splash step of the template: it copies remote flags into the local `config`
 * store and initializes the template SDK. Then, based on which flow the prefs manager reports
 * (ads/LFO or onboarding), it preloads native ads for the next screens. From the same flags it
 * picks the splash banner and interstitial types, and finally starts the language, question or
 * onboarding screen, or hands the launch to `handleFirstOpen`. The atomic flags carry the ad state
 * between the base-class hooks, and `isAdDismissed` decides whether a banner request may route
 * onward.
 */
package com.elrino.firstopen.vsltemplate3.splash

import Gallery.AllNativeOb
import Gallery.BannerChange
import Gallery.BannerOnboarding
import Gallery.BannerOrInterOnQuestion
import Gallery.BannerSplash
import Gallery.BannerSplash2Floor
import Gallery.InterOnLanguage
import Gallery.InterSplash
import Gallery.InterSplashByFlow
import Gallery.InterSplashHighFloor
import Gallery.InterSplashLfoFlow
import Gallery.InterSplashOtherFlow
import Gallery.Lfo1OnNextScreen
import Gallery.Lfo2OnLanguage
import Gallery.NativeLfo
import Gallery.NativeLfo1OnSplash
import Gallery.NativeLfo1OneFloor
import Gallery.NativeLfo2OnSplashEnd
import Gallery.NativeLfo2OneFloor
import Gallery.NativeLoadImmediate
import Gallery.NativeOb1OnSplash
import Gallery.NativeOb1OnSplashEnd
import Gallery.NativeOb2
import Gallery.NativeObFullScreen
import Gallery.NativeQuestion1
import Gallery.NativeQuestion2
import Gallery.NativeQuestion3
import Gallery.NativeQuestion4
import Gallery.NativeQuestion5
import Gallery.NativeQuestion6
import Gallery.Ob1OnFullScreen
import Gallery.Ob2OnFullScreen
import Gallery.PostNative2OnView
import Gallery.PostNative3OnView
import Gallery.PostNative4OnView
import Gallery.PreloadLabelList
import Gallery.RoundClickCloseAd
import Gallery.RoundClickCloseAdInterLanguage
import Gallery.RoundClickCloseInter
import Gallery.ShowLanguage
import Gallery.ShowLanguageOnboarding
import Gallery.ShowQuestion
import Gallery.UseCustomImmediate
import Gallery.UseCustomNative1
import Gallery.UseCustomNative2
import Gallery.UseCustomNative3
import Gallery.UseCustomNative4
import Gallery.UseCustomNativeLfo
import Gallery.UseCustomPostNative1
import Gallery.UseDeviceLanguage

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
import com.elrino.firstopen.vsltemplate3.VslTemplate3Config
import com.elrino.firstopen.vsltemplate3.VslTemplate3FirstOpenSDK
import com.elrino.firstopen.vsltemplate3.admanager.InterstitialUtils
import com.elrino.firstopen.vsltemplate3.admanager.NativeLFOConfig
import com.elrino.firstopen.vsltemplate3.admanager.NativeLFOUtils
import com.elrino.firstopen.vsltemplate3.admanager.NativeOBConfig
import com.elrino.firstopen.vsltemplate3.admanager.NativeOBUtils
import com.elrino.firstopen.vsltemplate3.data.prefs.VslTemplate3PrefsManager
import com.elrino.firstopen.vsltemplate3.data.remoteconfig.config
import com.elrino.firstopen.vsltemplate3.language.VslTemplate3Language1Activity
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.elrino.firstopen.vsltemplate3.question.VslTemplate3Question1Activity
import com.elrino.firstopen.vsltemplatecore.VslCorePrefsManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Splash screen of VSL template 3.
 *
 * Syncs the remote config values, chooses the splash banner and interstitial,
 * preloads native ads for the next screens and routes to the language,
 * question or onboarding screen.
 */
abstract class VslTemplate3SplashActivity : FOCoreSplashActivity() {

    val startTime = System.currentTimeMillis()

    /**
     * Becomes true once the full-screen step is over: an ad was ready, there was none, or
     * `fullScreenAdType` chose no interstitial on the `InterSplash` path. It is atomic because it
     * is read inside coroutines launched from the hooks.
     */
    val isAdDismissed = AtomicBoolean(false)

    /**
     * Set only when `bannerAdType` resolves to `NoAd`; nothing in this class resets it.
     */
    val isBannerSkipped = AtomicBoolean(false)

    /**
     * Mirrors the banner outcome: true after `onBannerLoaded`, false after `onBannerFailed`.
     */
    val isAdShowing = AtomicBoolean(false)

    override fun onBannerLoaded() {
        isAdShowing.set(true)
    }

    override fun onBannerFailed() {
        isAdShowing.set(false)
    }

    override fun onBeforeAdLoad() {
        // Remote values must be copied before the `getBoolean2` reads below. The SDK must be
        // initialized before `configTemplate` is read in the onboarding branch.
        initLocalRemoteConfig()
        VslTemplate3FirstOpenSDK.initialize(getTemplateConfig())
        val prefManager = VslTemplate3PrefsManager.getInstance()

        // The branches are exclusive, and `shouldShowAds` wins over `isShowOnboarding`. When both
        // are false, nothing is preloaded here.
        when {
            prefManager.shouldShowAds -> {
                // In the ads flow the LFO1 two-floor native is always requested, and the work runs
                // on the IO dispatcher inside `lifecycleScope`.
                lifecycleScope.launch(Dispatchers.IO) {
                    NativeAdPreload.getInstance().preloadNativeAd(
                        this@VslTemplate3SplashActivity,
                        NativeLFOConfig.lfo1TwoFloorConfig,
                    )
                }

                // Both `NativeLfo` and `NativeLfo1OnSplash` must be true. If either is false, only
                // the coroutine request above is made.
                if (config.getBoolean2(NativeLfo) && config.getBoolean2(NativeLfo1OnSplash)) {
                    NativeAdPreload.getInstance().preloadNativeAd(
                        this,
                        NativeLFOConfig.lfo1TwoFloorConfig,
                    )
                }

                // `NativeOb1OnSplash` alone gates the OB1 preload under the base two-floor key.
                if (config.getBoolean2(NativeOb1OnSplash)) {
                    NativeOBUtils.preloadForKey(
                        this,
                        "PRELOAD_KEY_NATIVE_OB1_2FLOOR",
                    )
                }
            }

            prefManager.isShowOnboarding -> {
                // Both `ShowQuestion` and `NativeQuestion1` must be true. The cast below throws
                // `ClassCastException` if `configTemplate` is not a `VslTemplate3Config`.
                if (config.getBoolean2(ShowQuestion) && config.getBoolean2(NativeQuestion1)) {
                    // The first question's native ad, as the language screen preloads it
                    NativeAdPreload.getInstance().preloadNativeAd(
                        this,
                        (VslTemplate3FirstOpenSDK.configTemplate as VslTemplate3Config).questionConfig.nativeAd1,
                    )
                }

                // In the onboarding flow the OB1 native is requested unconditionally, off the main
                // thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    NativeOBUtils.preloadForKey(
                        this@VslTemplate3SplashActivity,
                        "PRELOAD_KEY_NATIVE_OB1_2FLOOR",
                    )
                }

                // Full-screen onboarding native preload, gated only by `NativeObFullScreen`.
                if (config.getBoolean2(NativeObFullScreen)) {
                    NativeAdPreload.getInstance().preloadNativeAd(
                        this,
                        NativeOBConfig.getFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"),
                    )
                }
            }
        }
    }

    /**
     * Routes onward only if the full-screen step already finished. Otherwise navigation is left to
     * `onFullScreenAdReady` or `onNoFullScreenAd`.
     */
    override fun onBannerRequested() {
        lifecycleScope.launch {
            if (isAdDismissed.get()) {
                onSplashReady()
            }
        }
    }

    /**
     * Applies the same flow priority as `onBeforeAdLoad`. Example: `shouldShowAds` false,
     * `isShowOnboarding` true and `ShowQuestion` true gives `VslTemplate3Question1Activity`; with
     * `ShowQuestion` false it gives the onboarding screen.
     */
    override fun onSplashReady() {
        val prefsManager = VslTemplate3PrefsManager.getInstance()
        val nextActivity = when {
            prefsManager.shouldShowAds -> VslTemplate3Language1Activity::class.java
            prefsManager.isShowOnboarding -> if (config.getBoolean2(ShowQuestion)) {
                VslTemplate3Question1Activity::class.java
            } else {
                VslTemplate3OnboardingActivity::class.java
            }
            else -> {
                // In neither flow no activity is started here. The launch extras go to
                // `handleFirstOpen`, and the splash still finishes below.
                VslTemplate3FirstOpenSDK.handleFirstOpen(this, intent.extras)
                null
            }
        }

        nextActivity?.let {
            // `putExtras(intent)` copies every extra of the launching intent onto the new one, so
            // data passed to the splash reaches the next screen.
            startActivity(Intent(this@VslTemplate3SplashActivity, it).also { next -> next.putExtras(intent) })
        }

        // Runs in every case, so the splash never stays on the back stack after routing.
        finish()
    }

    /**
     * Moves on to the next screen once the full-screen ad step is done.
     */
    fun proceedToNext() {
        // Launched in `lifecycleScope`, which is cancelled when the activity is destroyed, so
        // routing is dropped for a dead activity.
        lifecycleScope.launch {
            onSplashReady()
        }
    }

    override fun onFullScreenAdReady() {
        // Marks the full-screen step done before routing, so a later banner request sees the same
        // state.
        isAdDismissed.set(true)
        proceedToNext()
    }

    override fun onNoFullScreenAd() {
        // Having no full-screen ad is handled exactly like a ready one: mark done, then route.
        isAdDismissed.set(true)
        proceedToNext()
    }

    /**
     * The getter is re-evaluated on every read. When it returns `NoAd` it also sets
     * `isBannerSkipped`.
     */
    override val bannerAdType: SplashConfiguration.SplashAdBannerType get() {
        if (config.getBoolean2(BannerSplash)) {
            val splashConfig = VslTemplate3FirstOpenSDK.configTemplate.splashConfig
            // Either every banner id (multi floor) or only the first one
            val bannerIds = if (config.getBoolean2(BannerSplash2Floor)) {
                splashConfig.banner
            } else {
                // `first()` throws `NoSuchElementException` if `splashConfig.banner` is empty, so
                // at least one id is required.
                listOf(splashConfig.banner.first())
            }
            // The ids are spread as varargs. Example: with `BannerSplash2Floor` on and banner ids
            // [a, b], both a and b are passed; with it off, only a.
            return SplashConfiguration.SplashAdBannerType.Banner(
                AdUtils.createAdUnitId(*bannerIds.toTypedArray()),
            )
        } else {
            isBannerSkipped.set(true)
            return SplashConfiguration.SplashAdBannerType.NoAd
        }
    }

    override val fullScreenAdType: SplashConfiguration.SplashAdFullScreenType get() {
        // `InterSplashByFlow` takes precedence: when it is on, `InterSplash` is never consulted.
        if (config.getBoolean2(InterSplashByFlow)) {
            val prefsManager = VslTemplate3PrefsManager.getInstance()
            // The LFO flag applies only when `isShowLfo` is true and `isShowOnboarding` is false.
            // Example: `isShowLfo` true with `isShowOnboarding` true falls to
            // `InterSplashOtherFlow`.
            val showInter = if (prefsManager.isShowLfo && !prefsManager.isShowOnboarding) {
                config.getBoolean2(InterSplashLfoFlow)
            } else {
                config.getBoolean2(InterSplashOtherFlow)
            }

            return if (showInter) {
                SplashConfiguration.SplashAdFullScreenType.InterstitialAd(
                    InterstitialUtils.getInterstitialAdUnitId(),
                )
            } else {
                SplashConfiguration.SplashAdFullScreenType.NoAd
            }
        } else if (config.getBoolean2(InterSplash)) {
            return SplashConfiguration.SplashAdFullScreenType.InterstitialAd(
                InterstitialUtils.getInterstitialAdUnitId(),
            )
        } else {
            // With no interstitial configured, the full-screen step counts as already dismissed,
            // so `onBannerRequested` can route on its own.
            isAdDismissed.set(true)
            return SplashConfiguration.SplashAdFullScreenType.NoAd
        }
    }

    fun prepareAdLoading() {
        SplashConfiguration.SplashLoadAdType.values()
    }

    override fun attachBaseContext(context: Context) {
        // The subclass code takes priority. When it is null and `UseDeviceLanguage` is false,
        // "en-US" is stored only while onboarding is pending; otherwise nothing is stored. The
        // language is always stored before `super.attachBaseContext` runs.
        val languageCode = getLanguageCode()
        if (languageCode == null) {
            if (!config.getBoolean2(UseDeviceLanguage)) {
                if (VslTemplate3PrefsManager.getInstance().isShowOnboarding) {
                    VslTemplate3PrefsManager.getInstance().setSelectedLanguage("en-US")
                }
            }
        } else {
            VslTemplate3PrefsManager.getInstance().setSelectedLanguage(languageCode)
        }
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the subclass `initSplashContent` as the SDK callback, after the base
        // `onCreate` has run.
        VslTemplate3FirstOpenSDK.callback = ::initSplashContent
    }

    override fun getPrefsManager(): VslCorePrefsManager = VslTemplate3PrefsManager.getInstance()

    /**
     * The layout must contain `R.id.bannerAdView`; a missing view puts null into a non-null
     * `FrameLayout` return and fails at this call.
     */
    override fun getBannerContainer(): FrameLayout = findViewById(R.id.bannerAdView)

    override fun shouldLoadFullScreenAd(): Boolean = false

    /**
     * A fallback pass: each preload runs only if the matching key is not already preloaded, so ads
     * requested in `onBeforeAdLoad` are not requested twice.
     */
    override fun onSplashEnd() {
        val prefsManager = VslTemplate3PrefsManager.getInstance()
        if (prefsManager.shouldShowAds) {
            // LFO1 is re-requested only when none of the three two-floor keys (base, _1, _2) is
            // preloaded; one hit among them skips it.
            if (!NativeLFOUtils.isPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") &&
                !NativeLFOUtils.isPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") &&
                !NativeLFOUtils.isPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2")
            ) {
                lifecycleScope.launch(Dispatchers.IO) {
                    NativeAdPreload.getInstance().preloadNativeAd(
                        this@VslTemplate3SplashActivity,
                        NativeLFOConfig.lfo1TwoFloorConfig,
                    )
                }
            }

            // This path uses the "_1" OB1 key, unlike the base key used at the start of the
            // splash.
            if (config.getBoolean2(NativeOb1OnSplashEnd)) {
                if (!NativeOBUtils.isNative2FloorPreloaded()) {
                    NativeOBUtils.preloadForKey(
                        this,
                        "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1",
                    )
                }
            }

            // All three must hold: `NativeLfo` on, `NativeLfo2OnSplashEnd` on, and the LFO2
            // two-floor key not yet preloaded.
            if (config.getBoolean2(NativeLfo) &&
                config.getBoolean2(NativeLfo2OnSplashEnd) &&
                !NativeLFOUtils.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
            ) {
                NativeAdPreload.getInstance().preloadNativeAd(
                    this,
                    NativeLFOConfig.lfo2TwoFloor1Config,
                )
            }
        } else if (prefsManager.isShowOnboarding) {
            // The onboarding flow re-requests OB1 on IO only if no two-floor OB native is
            // preloaded yet.
            if (!NativeOBUtils.isNative2FloorPreloaded()) {
                lifecycleScope.launch(Dispatchers.IO) {
                    NativeOBUtils.preloadForKey(
                        this@VslTemplate3SplashActivity,
                        "PRELOAD_KEY_NATIVE_OB1_2FLOOR",
                    )
                }
            }
        }
    }

    /**
     * Copies each listed flag from the `FirebaseRemoteConfig` singleton into `config`, so later
     * `getBoolean2` reads return these values. Any flag not listed here is not copied by this
     * method.
     */
    private fun initLocalRemoteConfig(){
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        config.saveRemoteValue(remoteConfig, BannerSplash)
        config.saveRemoteValue(remoteConfig, BannerSplash2Floor)
        config.saveRemoteValue(remoteConfig, InterSplash)
        config.saveRemoteValue(remoteConfig, InterSplashHighFloor)
        config.saveRemoteValue(remoteConfig, RoundClickCloseAd)
        config.saveRemoteValue(remoteConfig, RoundClickCloseInter)
        config.saveRemoteValue(remoteConfig, InterSplashOtherFlow)
        config.saveRemoteValue(remoteConfig, BannerChange)
        config.saveRemoteValue(remoteConfig, InterSplashLfoFlow)
        config.saveRemoteValue(remoteConfig, BannerOrInterOnQuestion)
        config.saveRemoteValue(remoteConfig, UseCustomNative1)
        config.saveRemoteValue(remoteConfig, UseCustomNative2)
        config.saveRemoteValue(remoteConfig, UseCustomNative3)
        config.saveRemoteValue(remoteConfig, UseCustomNative4)
        config.saveRemoteValue(remoteConfig, UseCustomNativeLfo)
        config.saveRemoteValue(remoteConfig, NativeLfo)
        config.saveRemoteValue(remoteConfig, NativeLfo1OnSplash)
        config.saveRemoteValue(remoteConfig, NativeLfo2OnSplashEnd)
        config.saveRemoteValue(remoteConfig, NativeLfo1OneFloor)
        config.saveRemoteValue(remoteConfig, NativeLfo2OneFloor)
        config.saveRemoteValue(remoteConfig, Lfo2OnLanguage)
        config.saveRemoteValue(remoteConfig, Lfo1OnNextScreen)
        config.saveRemoteValue(remoteConfig, NativeOb1OnSplash)
        config.saveRemoteValue(remoteConfig, NativeOb1OnSplashEnd)
        config.saveRemoteValue(remoteConfig, NativeOb2)
        config.saveRemoteValue(remoteConfig, Ob1OnFullScreen)
        config.saveRemoteValue(remoteConfig, Ob2OnFullScreen)
        config.saveRemoteValue(remoteConfig, AllNativeOb)
        config.saveRemoteValue(remoteConfig, BannerOnboarding)
        config.saveRemoteValue(remoteConfig, NativeObFullScreen)
        config.saveRemoteValue(remoteConfig, ShowLanguage)
        config.saveRemoteValue(remoteConfig, ShowLanguageOnboarding)
        config.saveRemoteValue(remoteConfig, InterOnLanguage)
        config.saveRemoteValue(remoteConfig, RoundClickCloseAdInterLanguage)
        config.saveRemoteValue(remoteConfig, UseCustomImmediate)
        config.saveRemoteValue(remoteConfig, NativeLoadImmediate)
        config.saveRemoteValue(remoteConfig, UseDeviceLanguage)
        config.saveRemoteValue(remoteConfig, ShowQuestion)
        config.saveRemoteValue(remoteConfig, NativeQuestion1)
        config.saveRemoteValue(remoteConfig, NativeQuestion2)
        config.saveRemoteValue(remoteConfig, NativeQuestion3)
        config.saveRemoteValue(remoteConfig, NativeQuestion4)
        config.saveRemoteValue(remoteConfig, NativeQuestion5)
        config.saveRemoteValue(remoteConfig, NativeQuestion6)
        config.saveRemoteValue(remoteConfig, InterSplashByFlow)
        config.saveRemoteValue(remoteConfig, PostNative2OnView)
        config.saveRemoteValue(remoteConfig, PostNative3OnView)
        config.saveRemoteValue(remoteConfig, PostNative4OnView)
        config.saveRemoteValue(remoteConfig, PreloadLabelList)
        config.saveRemoteValue(remoteConfig, UseCustomPostNative1)
    }

    /**
     * A null result means the subclass gives no language, and `attachBaseContext` then falls back
     * to the `UseDeviceLanguage` rule.
     */
    abstract fun getLanguageCode(): String?

    abstract fun getTemplateConfig(): VslTemplate3Config

    /**
     * Invoked through `VslTemplate3FirstOpenSDK.callback`, which `onCreate` points at this method.
     */
    abstract fun initSplashContent(context: Context, bundle: Bundle?)
}
