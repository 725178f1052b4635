/*
 * A base splash screen for a first-open flow, with subclasses supplying the language code, the SDK
 * config and an init hook. Before ads load, onBeforeAdLoad copies a set of remote keys into
 * configuration, initializes the SDK and preloads native ads that depend on the stored prefs. The
 * banner and full-screen ad getters choose their ads from those keys and record skips in atomic
 * flags. The core splash callbacks then reach onSplashReady, which sends the user to the language,
 * question or onboarding screen, or hands off to the SDK, and then finishes.
 */
package com.elrino.firstopen.vsltemplate2.splash

import Gallery.LayoutNativeAdsKey
import Gallery.LayoutNativeAdsQuestion2Key
import Gallery.LayoutNativeLfo1Key
import Gallery.LayoutNativeLfo2Key
import Gallery.LayoutNativeOnb2Key
import Gallery.LayoutNativeOnb4Key
import Gallery.LfoSelectTimeoutKey
import Gallery.NativeAdLayoutKey
import Gallery.NativeLfo1HighKey
import Gallery.NativeLfo1Key
import Gallery.NativeLfo2FloorKey
import Gallery.NativeLfo2HighKey
import Gallery.NativeLfo2Key
import Gallery.NativeLfo2PreloadKey
import Gallery.NativeOnboarding2Key
import Gallery.NativeOnboarding3Key
import Gallery.NativeOnboarding4Key
import Gallery.NativeOnboardingHighKey
import Gallery.NativeOnboardingKey
import Gallery.NativeQuestion2HighKey
import Gallery.NativeQuestion2Key
import Gallery.NativeQuestionHighKey
import Gallery.NativeQuestionKey
import Gallery.OnboardingAutoNextKey
import Gallery.OnboardingFullScreenHighKey
import Gallery.OnboardingFullScreenNativeKey
import Gallery.OnboardingInterKey
import Gallery.OnboardingSkipBtnKey
import Gallery.PassLfoCriteriaKey
import Gallery.QuestionAutoNextKey
import Gallery.QuestionInterKey
import Gallery.QuestionScreenKey
import Gallery.QuestionSkipBtnKey
import Gallery.QuestionTimeoutKey
import Gallery.Show102SplNInterKey
import Gallery.SplashBannerAllIdsKey
import Gallery.SplashBannerKey
import Gallery.SplashInterFirstOpenFlowKey
import Gallery.SplashInterIdKey
import Gallery.SplashInterKey
import Gallery.SplashInterLfoKey
import Gallery.SplashInterOnboardingKey
import Gallery.SplashInterReloadKey
import Gallery.SplashInterTimeoutKey
import Gallery.SplashInterstitialHighKey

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
import com.elrino.firstopen.vsltemplate2.VslTemplate2Config
import com.elrino.firstopen.vsltemplate2.VslTemplate2FirstOpenSDK
import com.elrino.firstopen.vsltemplate2.admanager.InterstitialUtils
import com.elrino.firstopen.vsltemplate2.admanager.NativeLFOConfig
import com.elrino.firstopen.vsltemplate2.admanager.NativeLFOUtils
import com.elrino.firstopen.vsltemplate2.admanager.NativeOBUtils
import com.elrino.firstopen.vsltemplate2.data.prefs.VslTemplate2PrefsManager
import com.elrino.firstopen.vsltemplate2.data.remoteconfig.configuration
import com.elrino.firstopen.vsltemplate2.language.VslTemplate2Language1Activity
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity
import com.elrino.firstopen.vsltemplate2.question.VslTemplate2Question1Activity
import com.elrino.firstopen.vsltemplatecore.VslCorePrefsManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.launch

/**
 * Every core callback is overridden as final, so subclasses can change only the three abstract
 * hooks and never the routing below.
 */
abstract class VslTemplate2SplashActivity : FOCoreSplashActivity() {
    private val startTimeMillis = System.currentTimeMillis()
    /**
     * Set when no splash interstitial is chosen or when one is ready; onBannerRequested reads it
     * to decide whether to route without waiting.
     */
    private val fullScreenAdSkipped = AtomicBoolean(false)
    private val bannerAdSkipped = AtomicBoolean(false)
    private val adPaused = AtomicBoolean(false)

    /**
     * A non-null result is saved as the selected language in attachBaseContext before the base
     * context is attached.
     */
    abstract fun getLanguageCode(): String?

    abstract fun getSdkConfig(): VslTemplate2Config

    /**
     * Reached through VslTemplate2FirstOpenSDK.callback, which onCreate points at this method with
     * the context and bundle the SDK passes in.
     */
    abstract fun initSdk(context: Context, bundle: Bundle?)

    /**
     * The layout must contain bannerAdView as a FrameLayout; if it is missing, the non-null return
     * type makes this throw.
     */
    final override fun getBannerContainer(): FrameLayout {
        return findViewById(R.id.bannerAdView)
    }

    /**
     * This is recomputed on every read, and when SplashBannerKey is off it also marks the banner
     * as skipped.
     */
    final override val bannerAdType: SplashConfiguration.SplashAdBannerType get() {
        return with(configuration) {
            if (getBoolean2(SplashBannerKey)) {
                val adId = VslTemplate2FirstOpenSDK.configTemplate.splashConfig.run {
                    // With SplashBannerAllIdsKey on, every configured banner id is passed.
                    // Otherwise only the first one.
                    val splashBannerIds = if (getBoolean2(SplashBannerAllIdsKey)) {
                        banner
                    } else {
                        // This needs at least one configured banner id, because first() throws on
                        // an empty list.
                        listOf(banner.first())
                    }
                    AdUtils.createAdUnitId(*splashBannerIds.toTypedArray())
                }
                SplashConfiguration.SplashAdBannerType.Banner(adId)
            } else {
                bannerAdSkipped.set(true)
                SplashConfiguration.SplashAdBannerType.NoAd
            }
        }
    }

    /**
     * With SplashInterFirstOpenFlowKey on, the flag checked depends on prefs: a user due for LFO
     * but not onboarding uses SplashInterLfoKey, and anyone else uses SplashInterOnboardingKey.
     * With the flow key off, SplashInterKey decides. For example, flow on, isShowLfo true,
     * isShowOnboarding false and the LFO flag off gives NoAd.
     */
    final override val fullScreenAdType: SplashConfiguration.SplashAdFullScreenType get() {
        return with(configuration) {
            if (getBoolean2(SplashInterFirstOpenFlowKey)) {
                if (VslTemplate2PrefsManager.getInstance().isShowLfo && !VslTemplate2PrefsManager.getInstance().isShowOnboarding) {
                    if (getBoolean2(SplashInterLfoKey)) {
                        val id = InterstitialUtils.getInterstitialAdUnitId()
                        SplashConfiguration.SplashAdFullScreenType.InterstitialAd(id)
                    } else {
                        SplashConfiguration.SplashAdFullScreenType.NoAd
                    }
                } else {
                    if (getBoolean2(SplashInterOnboardingKey)) {
                        val id = InterstitialUtils.getInterstitialAdUnitId()
                        SplashConfiguration.SplashAdFullScreenType.InterstitialAd(id)
                    } else {
                        SplashConfiguration.SplashAdFullScreenType.NoAd
                    }
                }
            } else {
                if (getBoolean2(SplashInterKey.INSTANCE)) {
                    val id = InterstitialUtils.getInterstitialAdUnitId()
                    SplashConfiguration.SplashAdFullScreenType.InterstitialAd(id)
                } else {
                    // Only this NoAd branch sets the skip flag inside the getter, which lets
                    // onBannerRequested route at once.
                    fullScreenAdSkipped.set(true)
                    SplashConfiguration.SplashAdFullScreenType.NoAd
                }
            }
        }
    }

    fun configureLoadAdType() {
        val types = SplashConfiguration.SplashLoadAdType.values()
    }

    /**
     * The banner request moves straight on to routing only when the full-screen ad is already
     * marked as skipped or ready.
     */
    final override fun onBannerRequested() {
        lifecycleScope.launch {
            if (fullScreenAdSkipped.get()) {
                onSplashReady()
            }
        }
    }

    final override fun onBannerLoaded() {
        adPaused.set(true)
    }

    /**
     * onSplashReady runs in lifecycleScope, so the call is cancelled if the activity is destroyed
     * before the coroutine runs.
     */
    fun launchSplashFlow() {
        lifecycleScope.launch {
            onSplashReady()
        }
    }

    /**
     * The flag is set before routing, as in onFullScreenAdReady, so a banner request that arrives
     * afterwards also sees it.
     */
    final override fun onNoFullScreenAd() {
        fullScreenAdSkipped.set(true)
        launchSplashFlow()
    }

    final override fun getPrefsManager(): VslCorePrefsManager = VslTemplate2PrefsManager.getInstance()

    final override fun onBannerFailed() {
        adPaused.set(false)
    }

    /**
     * This runs before onCreate and reads configuration before onBeforeAdLoad refreshes it, so it
     * sees whatever values configuration already holds. If the subclass gives no code,
     * PassLfoCriteriaKey is off and the user still needs onboarding, "en" is stored. If the key is
     * on or onboarding is done, nothing is stored.
     */
    final override fun attachBaseContext(newBase: Context) {
        val languageCode = getLanguageCode()
        if (languageCode == null) {
            if (!configuration.getBoolean2(PassLfoCriteriaKey.PASS_LFO_CRITERIA_KEY)) {
                if (VslTemplate2PrefsManager.getInstance().isShowOnboarding) {
                    VslTemplate2PrefsManager.getInstance().setSelectedLanguage("en")
                }
            }
        } else {
            VslTemplate2PrefsManager.getInstance().setSelectedLanguage(languageCode)
        }
        super.attachBaseContext(newBase)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This replaces the SDK's stored init hook each time the activity is created, tying it to
        // this instance.
        VslTemplate2FirstOpenSDK.callback = { context, bundle -> initSdk(context, bundle) }
    }

    /**
     * Every key is copied from Firebase Remote Config into configuration before any getBoolean2
     * below reads it. The SDK is then initialized with the subclass config before configTemplate
     * is read further down.
     */
    final override fun onBeforeAdLoad() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        configuration.updateFromRemote(remoteConfig, SplashBannerKey)
        configuration.updateFromRemote(remoteConfig, SplashBannerAllIdsKey)
        configuration.updateFromRemote(remoteConfig, SplashInterKey.INSTANCE)
        configuration.updateFromRemote(remoteConfig, SplashInterTimeoutKey)
        configuration.updateFromRemote(remoteConfig, SplashInterstitialHighKey.SHOW_102_SPL_INTER_HIGH)
        configuration.updateFromRemote(remoteConfig, Show102SplNInterKey.SHOW_102_SPL_N_INTER_HIGH1)
        configuration.updateFromRemote(remoteConfig, SplashInterOnboardingKey)
        configuration.updateFromRemote(remoteConfig, SplashInterReloadKey)
        configuration.updateFromRemote(remoteConfig, SplashInterLfoKey)
        configuration.updateFromRemote(remoteConfig, NativeLfo1Key)
        configuration.updateFromRemote(remoteConfig, NativeLfo1HighKey)
        configuration.updateFromRemote(remoteConfig, LayoutNativeLfo1Key)
        configuration.updateFromRemote(remoteConfig, NativeLfo2Key)
        configuration.updateFromRemote(remoteConfig, NativeLfo2FloorKey)
        configuration.updateFromRemote(remoteConfig, NativeLfo2PreloadKey)
        configuration.updateFromRemote(remoteConfig, NativeLfo2HighKey)
        configuration.updateFromRemote(remoteConfig, LayoutNativeLfo2Key)
        configuration.updateFromRemote(remoteConfig, LfoSelectTimeoutKey)
        configuration.updateFromRemote(remoteConfig, NativeOnboardingKey)
        configuration.updateFromRemote(remoteConfig, NativeOnboardingHighKey)
        configuration.updateFromRemote(remoteConfig, LayoutNativeAdsKey.LAYOUT_NATIVE_ADS_ONB1)
        configuration.updateFromRemote(remoteConfig, OnboardingFullScreenNativeKey)
        configuration.updateFromRemote(remoteConfig, OnboardingFullScreenHighKey)
        configuration.updateFromRemote(remoteConfig, LayoutNativeOnb2Key.LAYOUT_NATIVE_ADS_ONB2)
        configuration.updateFromRemote(remoteConfig, NativeOnboarding2Key.KEY)
        configuration.updateFromRemote(remoteConfig, NativeOnboarding3Key.KEY)
        configuration.updateFromRemote(remoteConfig, NativeOnboarding4Key)
        configuration.updateFromRemote(remoteConfig, OnboardingSkipBtnKey)
        configuration.updateFromRemote(remoteConfig, OnboardingAutoNextKey)
        configuration.updateFromRemote(remoteConfig, OnboardingInterKey)
        configuration.updateFromRemote(remoteConfig, LayoutNativeOnb4Key.INSTANCE)
        configuration.updateFromRemote(remoteConfig, PassLfoCriteriaKey.PASS_LFO_CRITERIA_KEY)
        configuration.updateFromRemote(remoteConfig, QuestionScreenKey.showQuestionScreenKey)
        configuration.updateFromRemote(remoteConfig, NativeQuestionKey)
        configuration.updateFromRemote(remoteConfig, NativeQuestionHighKey)
        configuration.updateFromRemote(remoteConfig, NativeAdLayoutKey.layout1Key)
        configuration.updateFromRemote(remoteConfig, NativeQuestion2Key)
        configuration.updateFromRemote(remoteConfig, NativeQuestion2HighKey)
        configuration.updateFromRemote(remoteConfig, LayoutNativeAdsQuestion2Key.LAYOUT_NATIVE_ADS_QUESTION_2)
        configuration.updateFromRemote(remoteConfig, SplashInterFirstOpenFlowKey)
        configuration.updateFromRemote(remoteConfig, SplashInterIdKey.SPLASH_INTER_KEY)
        configuration.updateFromRemote(remoteConfig, QuestionInterKey)
        configuration.updateFromRemote(remoteConfig, QuestionSkipBtnKey)
        configuration.updateFromRemote(remoteConfig, QuestionTimeoutKey)
        configuration.updateFromRemote(remoteConfig, QuestionAutoNextKey)
        val firstOpenSdk = VslTemplate2FirstOpenSDK
        firstOpenSdk.initialize(getSdkConfig())
        // A user due for first open may get the LFO2 floor native preloaded now. Others who still
        // need onboarding get a question native or an onboarding native, depending on whether the
        // question screen is on.
        if (VslTemplate2PrefsManager.getInstance().shouldShowFirstOpen()) {
            if (configuration.getBoolean2(NativeLfo2Key) && configuration.getBoolean2(NativeLfo2FloorKey)) {
                NativeAdPreload.getInstance().preloadNativeAd(this, NativeLFOConfig.getNativeLfo2FloorConfig())
            }
        } else {
            if (VslTemplate2PrefsManager.getInstance().isShowOnboarding) {
                if (configuration.getBoolean2(QuestionScreenKey.showQuestionScreenKey)) {
                    if (configuration.getBoolean2(NativeQuestionKey)) {
                        NativeAdPreload.getInstance()
                        val templateConfig = firstOpenSdk.configTemplate as VslTemplate2Config
                        throw NullPointerException()
                    }
                } else {
                    if (configuration.getBoolean2(NativeOnboardingKey)) {
                        NativeOBUtils.preloadNativeAd(this, index = 0)
                    }
                }
            }
        }
    }

    fun isUseCustomLayout(): Boolean = false

    /**
     * This preloads only for users due for first open. The LFO2 floor-1 request is skipped when an
     * ad is already held under PRELOAD_KEY_NATIVE_LFO2_2FLOOR.
     */
    final override fun onSplashEnd() {
        if (VslTemplate2PrefsManager.getInstance().shouldShowFirstOpen()) {
            if (configuration.getBoolean2(NativeLfo1Key)) {
                NativeAdPreload.getInstance().preloadNativeAd(this, NativeLFOConfig.getNativeLfo1Config())
            }
            if (configuration.getBoolean2(NativeLfo2Key) && configuration.getBoolean2(NativeLfo2PreloadKey)) {
                if (!NativeLFOUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")) {
                    NativeAdPreload.getInstance().preloadNativeAd(this, NativeLFOConfig.getNativeLfo2Floor1Config())
                }
            }
        }
    }

    /**
     * Routing goes by priority: first open leads to the language screen; otherwise onboarding
     * leads to question 1 or the onboarding screen, chosen by QuestionScreenKey; otherwise the SDK
     * handles the launch. finish() then removes the splash from the back stack.
     */
    final override fun onSplashReady() {
        with(VslTemplate2PrefsManager.getInstance()) {
            if (shouldShowFirstOpen()) {
                Intent(this@VslTemplate2SplashActivity, VslTemplate2Language1Activity::class.java).apply {
                    // Inside apply, intent still resolves to the activity's launching intent, so
                    // its extras are copied into the new one.
                    putExtras(intent)
                    startActivity(this)
                }
            } else if (isShowOnboarding) {
                startActivity(Intent(this@VslTemplate2SplashActivity, if (configuration.getBoolean2(QuestionScreenKey.showQuestionScreenKey)) VslTemplate2Question1Activity::class.java else VslTemplate2OnboardingActivity::class.java).apply { putExtras(intent) })
            } else {
                VslTemplate2FirstOpenSDK.handleFirstOpen(this@VslTemplate2SplashActivity, intent.extras)
            }
        }
        finish()
    }

    /**
     * A ready ad sets the same flag as a skipped one, so onBannerRequested can also route once it
     * arrives.
     */
    final override fun onFullScreenAdReady() {
        fullScreenAdSkipped.set(true)
        launchSplashFlow()
    }
}
