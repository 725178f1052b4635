/*
 * Runs a first-open splash screen whose ads and next screen are chosen from remote config values.
 * onBeforeAdLoad copies a fixed set of Firebase Remote Config keys into the local configuration,
 * initializes the template SDK and starts native preloads. The bannerAdType and fullScreenAdType
 * getters pick the bottom ad and the full-screen ad. Three atomic flags tie the ad callbacks
 * together: interAdDone tracks the full-screen part, and nativeAdLoaded or bottomAdDone tracks the
 * bottom slot. proceedToNextScreen calls onSplashReady only when the full-screen flag and one
 * bottom flag are set. onSplashReady then opens a language screen, the onboarding screen or the
 * SDK's first-open handling, and finishes the activity.
 */
package com.elrino.firstopen.vsltemplate4.splash

import Gallery.UseDoubleAdUnitKey
import Gallery.ShowInterSplashKey
import Gallery.ShowInterSplashBackupKey
import Gallery.SplashInterCopyKey
import Gallery.ShowSplashFullScreenKey
import Gallery.InterNativeChangeFlag
import Gallery.ShowSplNativeFlag
import Gallery.SplashNoBannerKey
import Gallery.NativeSplashKey
import Gallery.ShowBannerSplashKey
import Gallery.UseAllBannerIdsKey
import Gallery.DefaultInterSplashKey
import Gallery.ShowSplashNativeKey
import Gallery.ShowNativeOnb1Key
import Gallery.ShowNativeOnbKey
import Gallery.ShowNativeFullKey
import Gallery.ShowNativeSplashKey2
import Gallery.ShowNative201Key
import Gallery.ShowNative203Key
import Gallery.ShowNative202Key
import Gallery.Show201Lfo1NativeHigh2Key
import Gallery.ShowSplashNative2Key
import Gallery.ShowLfo2Key
import Gallery.ShowLfo2NativeKey
import Gallery.ShowLfoNativeHighKey
import Gallery.ShowInterNativeKey
import Gallery.ShowNativeInterKey
import Gallery.ShowInterKey
import Gallery.ShowLfo2ExtraKey
import Gallery.ShowOnb2NativeKey
import Gallery.ShowNativeOb1Key
import Gallery.ShowNativeOb1ReloadKey
import Gallery.ShowBannerKey
import Gallery.LayoutNativeAdsAltKey
import Gallery.ShowNativeLfoKey
import Gallery.ShowOnb3Key
import Gallery.LayoutNativeOnb2AltKey
import Gallery.Show303Onb3NNativeHighFlag
import Gallery.ShowOnboardingNativeKey
import Gallery.ShowNativeOb5Key
import Gallery.ShowNativeOb9Key
import Gallery.ShowNativeOb7Key
import Gallery.ShowNativeFullScreenHighKey
import Gallery.LayoutNativeOnb4EnumKey
import Gallery.ShowOnbFullKey
import Gallery.ShowOnbNativeFullKey
import Gallery.SkipDefaultLanguageKey
import Gallery.ShowNativeOb4Key
import Gallery.ShowNativeOb8Key
import Gallery.ShowNativeOb2Key
import Gallery.ShowNativeOb3Key
import Gallery.ShowNativeOb6Key
import Gallery.ShowNativeFeatureKey
import Gallery.ShowNativeFeatureTwoKey
import Gallery.SkipAdConfigKey
import Gallery.ShowNativeLanguageKey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import com.ads.control.R
import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.helper.adnative.NativeAdConfig
import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.params.NativeAdParam
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.core.ads.NativeFactory
import com.elrino.firstopen.core.ads.preloadNativeAd
import com.elrino.firstopen.core.config.SplashConfiguration
import com.elrino.firstopen.core.config.SplashConfiguration.SplashAdBannerType
import com.elrino.firstopen.core.config.SplashConfiguration.SplashAdFullScreenType
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue
import com.elrino.firstopen.core.splash.FOCoreSplashActivity
import com.elrino.firstopen.utils.AdUtils
import com.elrino.firstopen.utils.FirebaseAnalyticsUtils
import com.elrino.firstopen.vsltemplate4.VslTemplate4Config
import com.elrino.firstopen.vsltemplate4.VslTemplate4FirstOpenSDK
import com.elrino.firstopen.vsltemplate4.admanager.interstitial.InterstitialUtils
import com.elrino.firstopen.vsltemplate4.admanager.nativead.lfo.NativeLFOConfig
import com.elrino.firstopen.vsltemplate4.admanager.nativead.lfo.NativeLFOUtils
import com.elrino.firstopen.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.elrino.firstopen.vsltemplate4.admanager.nativead.splash.NativeSplashFullScreenUtils
import com.elrino.firstopen.vsltemplate4.data.prefs.VslTemplate4PrefsManager
import com.elrino.firstopen.vsltemplate4.data.remoteconfig.configuration
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language11Activity
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language12Activity
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language13Activity
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language14Activity
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.elrino.firstopen.vsltemplatecore.VslCorePrefsManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Subclasses supply the template config, an optional language code and the handler that the SDK
 * callback forwards to; the hooks overridden below are declared by FOCoreSplashActivity.
 */
abstract class VslTemplate4SplashActivity : FOCoreSplashActivity() {
    /**
     * Configuration for VSL Template 4 integration, passed to the SDK before ads load.
     */
    abstract val templateConfig: VslTemplate4Config
    
    /**
     * Language code to store as the selected language, or null to keep the default handling.
     */
    abstract fun getLanguageCode(): String?
    
    /**
     * Called through the SDK callback with a context and the extras to pass on.
     */
    abstract fun onSplashPrepared(app: Context, extras: Bundle?)
    
    override fun getPrefsManager(): VslCorePrefsManager = VslTemplate4PrefsManager.getInstance()

    override fun shouldLoadFullScreenAd(): Boolean = false

    /**
     * Mark when the splash screen is first created.
     */
    val createdTime = System.currentTimeMillis()
    
    /**
     * Time when full screen ad was actually displayed.
     */
    var startTime: Long = 0L
    
    /**
     * Track if full-screen interstitial/native ad is completed.
     */
    val interAdDone = AtomicBoolean(false)
    
    /**
     * Set when no banner or native splash ad is going to be shown.
     */
    val nativeAdLoaded = AtomicBoolean(false)
    
    /**
     * Track if the banner or native splash ad has finished.
     */
    val bottomAdDone = AtomicBoolean(false)

    /**
     * The view is looked up on each call, so the splash layout must contain a FrameLayout with id
     * bannerAdView.
     */
    override fun getBannerContainer(): FrameLayout =
        this.findViewById(com.elrino.firstopen.R.id.bannerAdView)

    /**
     * Specific home splash
     */
    override val bannerAdType: SplashAdBannerType get() {
        // Each read of this getter reruns the checks, and SplashNoBannerKey is checked first, so
        // no banner is used even when ShowBannerSplashKey is on. The final fall-through branch has
        // a side effect: it sets nativeAdLoaded. proceedToNextScreen's bottom-slot check then
        // passes without anything setting bottomAdDone.
        val remoteConfig = configuration

        // Native splash takes the place of the banner
        if (remoteConfig.getBoolean(SplashNoBannerKey.INSTANCE)) {
            // This branch leaves nativeAdLoaded unset; onBannerLoading settles the bottom slot,
            // either after the native splash finishes or at once when NativeSplashKey is off.
            return SplashAdBannerType.NoAd
        }

        // If show_ad flag is true, show ad
        if (remoteConfig.getBoolean(ShowBannerSplashKey.INSTANCE)) {
            val adUnitId: AdUnitId = run {
                val splashIds: List<String> = VslTemplate4FirstOpenSDK
                    .configTemplate.splashConfig.banner
                // Example: with banner ids [a, b, c] and UseAllBannerIdsKey off, the unit id is
                // built from a alone; with it on, from all three. first() throws
                // NoSuchElementException if the configured banner list is empty.
                val idsToUse: Collection<String> =
                    if (remoteConfig.getBoolean(UseAllBannerIdsKey.INSTANCE)) {
                        splashIds
                    } else {
                        listOf(splashIds.first())
                    }
                AdUtils.createAdUnitId(
                    *idsToUse.toTypedArray()
                )
            }
            return SplashAdBannerType.Banner(adUnitId)
        }

        // Else, mark as done (no banner to show)
        nativeAdLoaded.set(true)
        return SplashAdBannerType.NoAd
    }

    /**
     * Specific home splash
     */
    override val fullScreenAdType: SplashAdFullScreenType get() {
        // Checks run in order. With ShowSplashFullScreenKey on and the language flow active
        // (isShowLfo true, isShowOnboarding false), InterNativeChangeFlag picks the full-screen
        // native, shown only if ShowSplNativeFlag is on, over the interstitial, shown only if
        // ShowInterSplashKey is on. Outside the language flow, DefaultInterSplashKey alone
        // decides. With ShowSplashFullScreenKey off, SplashInterCopyKey still yields an
        // interstitial. Example: full screen on, language flow active, change flag off and
        // ShowInterSplashKey on gives InterstitialAd.
        val remoteConfig = configuration

        // Check if full screen ad should be shown
        return if (remoteConfig.getBoolean(ShowSplashFullScreenKey.INSTANCE)) {
            val manager = VslTemplate4PrefsManager.getInstance()
            val isLanguageFlowEnabled = manager.isShowLfo && !manager.isShowOnboarding

            if (isLanguageFlowEnabled) {
                if (remoteConfig.getBoolean(InterNativeChangeFlag.FLAG)) {
                    // If change flag is true, show the full screen native when enabled
                    if (remoteConfig.getBoolean(ShowSplNativeFlag.FLAG)) {
                        SplashAdFullScreenType.NativeAd(NativeSplashFullScreenUtils.adUnitId)
                    } else {
                        SplashAdFullScreenType.NoAd
                    }
                } else if (remoteConfig.getBoolean(ShowInterSplashKey.INSTANCE)) {
                    // If change flag is false and show inter splash is true, show interstitial
                    SplashAdFullScreenType.InterstitialAd(InterstitialUtils.resolveAdUnitId())
                } else {
                    SplashAdFullScreenType.NoAd
                }
            } else if (remoteConfig.getBoolean(DefaultInterSplashKey.INSTANCE)) {
                SplashAdFullScreenType.InterstitialAd(InterstitialUtils.resolveAdUnitId())
            } else {
                SplashAdFullScreenType.NoAd
            }
        } else {
            // Not showing full screen ad, fallback to backup interstitial
            if (remoteConfig.getBoolean(SplashInterCopyKey.INSTANCE)) {
                SplashAdFullScreenType.InterstitialAd(InterstitialUtils.resolveAdUnitId())
            } else {
                // Only this NoAd branch sets interAdDone itself; the other NoAd branches leave it
                // false, so within this class only onNoFullScreenAd or onFullScreenAdReady can set
                // it then.
                interAdDone.set(true)
                SplashAdFullScreenType.NoAd
            }
        }
    }

    /**
     * Runs before onCreate. A code from getLanguageCode is always stored. Without one, en-US is
     * stored only when SkipDefaultLanguageKey is off and onboarding is still to be shown. Both
     * writes happen before super.attachBaseContext, so the value is already in prefs when the base
     * class receives the context.
     */
    override fun attachBaseContext(newBase: Context) {
        val language = getLanguageCode()
        if (language != null) {
            VslTemplate4PrefsManager.getInstance().setSelectedLanguage(language)
        } else {
            // Without a given language, fall back to en-US unless remote config skips it
            if (!configuration.getBoolean(SkipDefaultLanguageKey.INSTANCE)) {
                val manager = VslTemplate4PrefsManager.getInstance()
                if (manager.isShowOnboarding) {
                    manager.setSelectedLanguage("en-US")
                }
            }
        }

        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // This replaces whatever callback the SDK held, so the SDK reaches onSplashPrepared on
        // this instance.
        VslTemplate4FirstOpenSDK.callback =
            { context, extras -> onSplashPrepared(context, extras) }

        // These checks throw IllegalArgumentException with the given message if the splash layout
        // lacks any of the three views; requestAdNativeSplash later looks them up as non-null
        // types.
        requireNotNull(findViewById<FrameLayout?>(com.elrino.firstopen.R.id.nativeAdView)) {
            "Require id nativeAdView as FrameLayout for splash layout xml"
        }

        requireNotNull(findViewById<ShimmerFrameLayout?>(R.id.shimmer_container_native)) {
            "Require id shimmer_container_native as ShimmerFrameLayout for splash layout xml"
        }

        requireNotNull(findViewById<ShimmerFrameLayout?>(com.elrino.firstopen.R.id.shimmer_container_native_layout2)) {
            "Require id shimmer_container_native_layout2 as ShimmerFrameLayout for splash layout xml"
        }

        // After SDK logging is switched on, a splash_view event is logged; the safe call sends
        // nothing when analytics is null.
        VslTemplate4FirstOpenSDK.showLogs = true

        // Track splash screen view event
        FirebaseAnalyticsUtils.analytics?.logEvent("splash_view", null)
    }

    /**
     * Copies each listed key from the Firebase Remote Config singleton into the configuration
     * object that the rest of this class reads through getBoolean; a key missing from this list is
     * not refreshed here. The copies come before SDK initialization and before the preload checks
     * below, which read several of these keys.
     */
    override fun onBeforeAdLoad() {
        val remoteConfig = configuration
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowBannerSplashKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, UseAllBannerIdsKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, SplashNoBannerKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, NativeSplashKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, UseDoubleAdUnitKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, LayoutNativeAdsAltKey.LAYOUT_NATIVE_ADS_ONB1_ALT)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, SplashInterCopyKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowInterSplashBackupKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowInterKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowInterNativeKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, DefaultInterSplashKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNativeInterKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowInterSplashKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, SkipAdConfigKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNativeLfoKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNative201Key.SHOW_NATIVE_201)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNative202Key.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNative203Key.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, Show201Lfo1NativeHigh2Key.SHOW_201_LFO1_NATIVE_HIGH2)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowLfo2Key.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowLfo2NativeKey.SHOW_LFO2_NATIVE_HIGH1)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowLfoNativeHighKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowLfo2ExtraKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNativeFeatureKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNativeFeatureTwoKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNativeOnbKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNativeOnb1Key.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNativeOb1ReloadKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNativeOb2Key.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNativeOb3Key.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowOnb3Key.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, Show303Onb3NNativeHighFlag.SHOW_303_ONB3_N_NATIVE_HIGH)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNativeOb4Key.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNativeFullScreenHighKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, LayoutNativeOnb4EnumKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNativeOb5Key.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNativeOb6Key.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNativeOb7Key.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNativeOb8Key.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNativeOb9Key.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNativeOb1Key.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowOnbFullKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNativeFullKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, LayoutNativeOnb2AltKey.LAYOUT_NATIVE_ADS_ONB2)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, SkipDefaultLanguageKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowSplashFullScreenKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowSplashNativeKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowSplashNative2Key.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNativeSplashKey2.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowOnboardingNativeKey.SHOW_ONBOARDING_NATIVE_KEY)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowOnbNativeFullKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, InterNativeChangeFlag.FLAG)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowBannerKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowOnb2NativeKey.INSTANCE)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowSplNativeFlag.FLAG)
        remoteConfig.saveRemoteValue(firebaseRemoteConfig, ShowNativeLanguageKey.INSTANCE)

        VslTemplate4FirstOpenSDK.initialize(templateConfig)

        // Load preload ads
        val manager = VslTemplate4PrefsManager.getInstance()
        // shouldShowSplashAd is checked before isNativeSplashEnabled, so at most one group of
        // preloads starts. The language-flow group always loads both LFO1 floors on
        // Dispatchers.IO. It adds LFO2 floor 1 and the OB1 native only when both flags of each
        // pair are on.
        if (manager.shouldShowSplashAd) {
            lifecycleScope.launch(Dispatchers.IO) {
                NativeLFOUtils.loadLfo1Ads(this@VslTemplate4SplashActivity, "PRELOAD_KEY_NATIVE_LFO1_2FLOOR", "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1")
            }

            if (remoteConfig.getBoolean(ShowLfo2Key.INSTANCE) && remoteConfig.getBoolean(ShowLfo2NativeKey.SHOW_LFO2_NATIVE_HIGH1)) {
                NativeAdPreload.getInstance().preloadNativeAd(this, NativeLFOConfig.getLfo2Floor1Config())
            }

            if (remoteConfig.getBoolean(ShowNativeOb1Key.INSTANCE) && remoteConfig.getBoolean(ShowNativeOnb1Key.INSTANCE)) {
                NativeOBUtils.loadOb1NativeAd(this, "PRELOAD_KEY_NATIVE_OB1_2FLOOR")
            }
        } else if (manager.isNativeSplashEnabled) {
            // In the onboarding group, the OB1 floors are preloaded on Dispatchers.IO only when
            // ShowNativeOb1Key is on and NativeOBUtils reports OB1 as available.
            if (remoteConfig.getBoolean(ShowNativeOb1Key.INSTANCE)) {
                if (NativeOBUtils.isOb1Available()) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        NativeOBUtils.preloadOb1Ads(this@VslTemplate4SplashActivity, "PRELOAD_KEY_NATIVE_OB1_2FLOOR", "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
                    }
                }
            }

            // With ShowOnbFullKey on, the full-screen onboarding native is loaded by a direct
            // call, not in an IO coroutine, and only if ShowNativeFullScreenHighKey is also on;
            // with ShowOnbFullKey off, both floors are preloaded on Dispatchers.IO. Example: high
            // key off with ShowOnbFullKey on loads nothing.
            if (remoteConfig.getBoolean(ShowNativeFullKey.INSTANCE)) {
                if (NativeOBUtils.isFullScreenAvailable()) {
                    if (remoteConfig.getBoolean(ShowOnbFullKey.INSTANCE)) {
                        if (remoteConfig.getBoolean(ShowNativeFullScreenHighKey.INSTANCE)) {
                            NativeOBUtils.loadFullScreenNativeAd(this, "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                        }
                    } else {
                        lifecycleScope.launch(Dispatchers.IO) {
                            NativeOBUtils.preloadFullScreenNativeOB(this@VslTemplate4SplashActivity, "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR", "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
                        }
                    }
                }
            }
        }
    }


    fun prepareAdLoading() {
        SplashConfiguration.SplashLoadAdType.values()
    }

    /**
     * Acts only when SplashNoBannerKey is on, the case where bannerAdType returns NoAd. With
     * NativeSplashKey on, it requests the native splash and starts a watcher for bottomAdDone.
     * With it off, it settles the bottom slot at once and asks proceedToNextScreen whether
     * interAdDone is already set.
     */
    override fun onBannerLoading() {
        VslTemplate4FirstOpenSDK.logMessage("Start load splash ads")
        val remoteConfig = configuration
        if (remoteConfig.getBoolean(SplashNoBannerKey.INSTANCE)) {
            if (remoteConfig.getBoolean(NativeSplashKey.INSTANCE)) {
                requestAdNativeSplash()
                awaitBottomAdThenProceed()
            } else {
                nativeAdLoaded.set(true)
                proceedToNextScreen()
            }
        }
    }

    /**
     * Request the native splash ad into the native ad container.
     */
    private fun requestAdNativeSplash() {
        // The loading shimmer depends on splashLayout: LAYOUT_1 uses the ad library's
        // shimmer_container_native, and any other value uses the app's
        // shimmer_container_native_layout2.
        val remoteConfig = configuration
        val shimmerLayout: ShimmerFrameLayout =
            if (remoteConfig.splashLayout == RemoteValue.LayoutNative.LAYOUT_1) {
                findViewById(R.id.shimmer_container_native)
            } else {
                findViewById(com.elrino.firstopen.R.id.shimmer_container_native_layout2)
            }
        val nativeAdView: FrameLayout = findViewById(com.elrino.firstopen.R.id.nativeAdView)
        // A load failure, a show failure and an impression each set bottomAdDone, which ends the
        // wait in awaitBottomAdThenProceed.
        val callback = object : ElrinoAdCallback() {
            override fun onAdFailedToLoad(error: ApAdError?) {
                bottomAdDone.set(true)
            }

            override fun onAdFailedToShow(error: ApAdError?) {
                VslTemplate4FirstOpenSDK.logMessage("Native splash show failure")
                bottomAdDone.set(true)
            }

            override fun onAdImpression() {
                VslTemplate4FirstOpenSDK.logMessage("Native splash impression")
                bottomAdDone.set(true)
            }
        }

        // nativeSplash is null when NativeSplashKey is off or the template holds no native splash
        // config; then no request is made and nothing in this method sets bottomAdDone.
        val nativeSplash = if (remoteConfig.getBoolean(NativeSplashKey.INSTANCE)) {
            VslTemplate4FirstOpenSDK.configTemplate.splashConfig.nativeAdConfig
        } else {
            null
        }
        val nativeAdConfig: NativeAdConfig? = if (nativeSplash != null) {
            val ids: List<String> = nativeSplash.nativeAdIds
            NativeFactory.createNativeAdConfig(
                if (remoteConfig.getBoolean(UseDoubleAdUnitKey.INSTANCE)) {
                    // With UseDoubleAdUnitKey on, nativeSplash.nativeAdIds needs at least two
                    // entries, or ids[1] throws IndexOutOfBoundsException. With it off, an empty
                    // list makes first() throw NoSuchElementException.
                    AdUnitId.AdUnitIdDouble(ids[0], ids[1])
                } else {
                    AdUnitId.AdUnitIdSingle(ids.first())
                },
                remoteConfig.getBoolean(NativeSplashKey.INSTANCE),
                nativeSplash.resolveLayoutId(remoteConfig.splashLayout)
            )
        } else {
            null
        }

        if (nativeAdConfig != null) {
            // The content view, shimmer and callback are attached before requestAds, so a result
            // that arrives right after the request still reaches them.
            val helper: NativeAdHelper = NativeFactory.createNativeAdHelper(this, this, nativeAdConfig)
            helper.setNativeContentView(nativeAdView)
            helper.setShimmerLayoutView(shimmerLayout)
            helper.adCallbackManager.addAdCallback(callback)
            helper.requestAds(NativeAdParam.Request.CreateRequest)
        }
    }

    /**
     * Wait until the banner or native splash ad is done, then try to leave the splash.
     */
    private fun awaitBottomAdThenProceed() {
        // Polls on lifecycleScope, whose default dispatcher is the main thread. yield() hands the
        // thread back on each turn so ad callbacks can run, and it throws CancellationException
        // once the scope is cancelled, which ends the loop when the activity is destroyed. After
        // the loop, proceedToNextScreen still requires interAdDone.
        lifecycleScope.launch {
            while (!bottomAdDone.get()) {
                yield()
            }
            proceedToNextScreen()
        }
    }

    /**
     * On the banner path, the watcher waits for onBannerLoaded or onBannerFailed to set
     * bottomAdDone before checking whether the splash can end.
     */
    override fun onBannerRequested() {
        awaitBottomAdThenProceed()
    }

    override fun onBannerLoaded() {
        VslTemplate4FirstOpenSDK.logMessage("Banner splash loaded")
        bottomAdDone.set(true)
    }

    override fun onBannerFailed() {
        bottomAdDone.set(true)
    }

    /**
     * interAdDone must be set before proceedToNextScreen, whose gate reads it; if the bottom slot
     * has already settled, this call alone reaches onSplashReady.
     */
    override fun onFullScreenAdReady() {
        VslTemplate4FirstOpenSDK.logMessage("Inter splash loaded")
        // Set splash complete flag
        interAdDone.set(true)

        proceedToNextScreen()
    }

    /**
     * Same as onFullScreenAdReady, for the case with no full-screen ad: it marks the full-screen
     * part done and rechecks the gate.
     */
    override fun onNoFullScreenAd() {
        interAdDone.set(true)

        proceedToNextScreen()
    }

    /**
     * startTime is set here and read in onSplashEnd to measure how long the full-screen ad was
     * shown.
     */
    override fun onSplashStart() {
        // Set time when splash ad was actually displayed
        startTime = System.currentTimeMillis()

        // Log inter splash view event
        FirebaseAnalyticsUtils.analytics?.logEvent("inter_splash_view", null)

        val manager = VslTemplate4PrefsManager.getInstance()
        // Second chance at preloading: each load first checks that nothing is preloaded under its
        // key, so loads from onBeforeAdLoad that already hold an ad are not repeated. LFO1 is
        // reloaded only if none of the three floor keys holds an ad, and the reload passes the
        // first two keys.
        if (manager.shouldShowSplashAd) {
            // Preload the language native only when no floor is preloaded yet
            if (!NativeLFOUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR")
                && !NativeLFOUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1")
                && !NativeLFOUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2")
            ) {
                lifecycleScope.launch(Dispatchers.IO) {
                    NativeLFOUtils.loadLfo1Ads(this@VslTemplate4SplashActivity, "PRELOAD_KEY_NATIVE_LFO1_2FLOOR", "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1")
                }
            }

            val remoteConfig = configuration
            // The OB1 reload uses only the _1 key and needs both ShowNativeOb1ReloadKey and
            // ShowNativeOb1Key on.
            if (remoteConfig.getBoolean(ShowNativeOb1ReloadKey.INSTANCE) && remoteConfig.getBoolean(ShowNativeOb1Key.INSTANCE)) {
                if (!NativeOBUtils.hasOb1PreloadedAds()) {
                    NativeOBUtils.loadOb1NativeAd(this, "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
                }
            }

            // Requires ShowLfo2Key, ShowLfoNativeHighKey and no ad under the LFO2 key; this uses
            // getLfo2FloorConfig, not the floor-1 config preloaded in onBeforeAdLoad.
            if (remoteConfig.getBoolean(ShowLfo2Key.INSTANCE)
                && remoteConfig.getBoolean(ShowLfoNativeHighKey.INSTANCE)
                && !NativeLFOUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
            ) {
                NativeAdPreload.getInstance().preloadNativeAd(this, NativeLFOConfig.getLfo2FloorConfig())
            }
        } else if (manager.isNativeSplashEnabled) {
            // Unlike onBeforeAdLoad, this onboarding branch checks hasOb1PreloadedAds instead of
            // isOb1Available before preloading both OB1 floors.
            val remoteConfig = configuration
            if (remoteConfig.getBoolean(ShowNativeOb1Key.INSTANCE)) {
                if (!NativeOBUtils.hasOb1PreloadedAds()) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        NativeOBUtils.preloadOb1Ads(this@VslTemplate4SplashActivity, "PRELOAD_KEY_NATIVE_OB1_2FLOOR", "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
                    }
                }
            }
        }
    }

    override fun onSplashEnd() {
        // Log how long the full screen ad was engaged
        val engagementTime = System.currentTimeMillis() - startTime
        // Example: startTime 10000 and now 13500 logs engagement_time 3500 ms. If onSplashStart
        // never ran, startTime is still 0 and the value is the full epoch time in milliseconds.
        val bundle = bundleOf("engagement_time" to engagementTime)
        FirebaseAnalyticsUtils.analytics?.logEvent("inter_splash_complete", bundle)
    }

    /**
     * Proceed to next screen after ads are loaded
     */
    fun proceedToNextScreen() {
        // Gate for leaving the splash: it needs interAdDone plus either nativeAdLoaded or
        // bottomAdDone. Example: with the full-screen part done and the banner still loading,
        // nothing happens; a later call after bottomAdDone is set reaches onSplashReady. Several
        // methods call this, and every call that finds the condition true calls onSplashReady.
        lifecycleScope.launch {
            if (interAdDone.get() && (nativeAdLoaded.get() || bottomAdDone.get())) {
                onSplashReady()
            }
        }
    }

    /**
     * In the language flow, the first LFO1 floor key holding a preloaded ad picks the screen, and
     * Language14 is the fallback when none does; for example, only the _1 key loaded gives
     * Language12. Otherwise the onboarding screen opens when native splash is enabled, and if not,
     * the SDK handles first open. finish() runs after every branch.
     */
    override fun onSplashReady() {
        val manager = VslTemplate4PrefsManager.getInstance()

        if (manager.shouldShowSplashAd) {
            // Select activity based on native floor ad availability
            val targetActivity = when {
                NativeLFOUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> {
                    VslTemplate4Language11Activity::class.java
                }

                NativeLFOUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> {
                    VslTemplate4Language12Activity::class.java
                }

                NativeLFOUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> {
                    VslTemplate4Language13Activity::class.java
                }

                else -> {
                    VslTemplate4Language14Activity::class.java
                }
            }
            // putExtras(intent) copies the splash intent's extras into the new intent, so values
            // passed to the splash reach the next screen.
            startActivity(Intent(this@VslTemplate4SplashActivity, targetActivity).apply {
                putExtras(
                    intent
                )
            })
        } else {
            if (manager.isNativeSplashEnabled) {
                startActivity(
                    Intent(
                        this@VslTemplate4SplashActivity,
                        VslTemplate4OnboardingActivity::class.java
                    ).apply {
                        putExtras(
                            intent
                        )
                    })
            } else {
                // Only in this branch does this class start no activity itself; handleFirstOpen
                // receives the raw extras Bundle, which may be null.
                VslTemplate4FirstOpenSDK
                    .handleFirstOpen(this@VslTemplate4SplashActivity, intent.extras)
            }
        }
        finish()
    }

}
