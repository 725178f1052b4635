package com.elrino.firstopen.core.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.ads.control.R
import com.ads.control.admob.AdsConsentManager
import com.ads.control.listener.UMPResultListener
import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.elrino.firstopen.core.CoreFirstOpenActivity
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.core.ads.AppOpenAdManager
import com.elrino.firstopen.core.ads.BannerFactory
import com.elrino.firstopen.core.ads.InterstitialAdManager
import com.elrino.firstopen.core.ads.appopenad.AppOpenResult
import com.elrino.firstopen.core.ads.runWhenResumed
import com.elrino.firstopen.core.config.SplashConfiguration.SplashAdBannerType
import com.elrino.firstopen.core.config.SplashConfiguration.SplashAdFullScreenType
import com.elrino.firstopen.vsltemplate1.splash.VslFOSplashActivity
import com.elrino.firstopen.vsltemplate4.admanager.nativead.splash.NativeSplashFullScreenUtils
import com.elrino.firstopen.vsltemplate4.splash.VslNativeSplashFullScrActivity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import kotlin.coroutines.resume
import kotlin.time.TimeSource
import kotlin.time.TimedValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A splash screen abstract class that handles the loading and display of full-screen ads such as AppOpen ads,
 * Interstitial ads, and Native ads. It also manages banner ad loading and handles the splash screen lifecycle.
 *
 * The class is designed to be extended by subclasses that customize specific behaviors, such as the type of full-screen
 * ad to load, the container of the banner ad, and what actions to take when certain events occur.
 */
abstract class FOCoreSplashActivity : CoreFirstOpenActivity() {

    /**
     * Holds the result of a full-screen ad, which can be one of the following types:
     * - [InterstitialAd]: Represents the result of a loaded interstitial ad.
     * - [AppOpenAd]: Represents the result of an app open ad.
     * - [NativeAd]: Represents the result of a native ad, containing the loaded native ad object.
     */
    internal sealed interface AdFullScreenResult {
        /**
         * Sealed, so the when in showFullScreenAd is exhaustive without an else branch.
         */
        data class InterstitialAd(val interstitialResult: ApInterstitialAd) :
            AdFullScreenResult

        data class AppOpenAd(val appOpenResult: AppOpenResult) : AdFullScreenResult
        data class NativeAd(val nativeAd: ApNativeAd) : AdFullScreenResult
    }

    /**
     * Defines the type of splash full-screen ad to show.
     *
     * The available types are defined in the [SplashAdFullScreenType] sealed class, which can
     * be an interstitial, app open or native ad, or no ad at all.
     *
     * @return The [SplashAdFullScreenType] representing the type of splash ad to show.
     */
    abstract val fullScreenAdType: SplashAdFullScreenType

    /**
     * Defines the type of banner ad to show on the splash screen.
     *
     * @return The [SplashAdBannerType] representing the type of banner ad to show.
     */
    abstract val bannerAdType: SplashAdBannerType

    /**
     * Abstract method that provides the container where the banner ad should be displayed.
     *
     * @return The container `FrameLayout` where the banner ad will be displayed.
     */
    abstract fun getBannerContainer(): FrameLayout

    /**
     * Applies Firebase Remote Config values to the activity.
     *
     * @param remoteConfig Firebase Remote Config instance.
     */
    abstract fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig)

    abstract fun onSplashReady()

    /**
     * Called before the banner ad is set up.
     */
    open fun onBannerLoading() {}

    /**
     * Called when the banner ad has been requested.
     */
    open fun onBannerRequested() {}

    /**
     * Called when the banner ad has been successfully loaded.
     */
    open fun onBannerLoaded() {}

    /**
     * Called when the banner ad fails to load.
     */
    open fun onBannerFailed() {}

    /**
     * Called when the splash screen starts.
     */
    open fun onSplashStart() {}

    /**
     * Called when the splash screen ends.
     */
    open fun onSplashEnd() {}

    /**
     * Called when no full-screen ad is available to show.
     */
    open fun onNoFullScreenAd() {}

    /**
     * Called when the full-screen ad is closed.
     */
    open fun onFullScreenAdClosed() {}

    /**
     * Called when the full-screen ad is ready to be shown.
     */
    open fun onFullScreenAdReady() {}

    /**
     * Called when the full-screen ad is clicked.
     */
    open fun onAdClick() {}

    /**
     * Called when the full-screen ad makes an impression.
     */
    open fun onAdImpression() {}

    /**
     * Banner helper, created lazily; null when no banner is shown.
     */
    private val bannerHelper: BannerAdHelper? by lazy {
        // Read on first access inside the banner job, so bannerAdType is evaluated only after
        // remote config has been applied.
        when (val type = bannerAdType) {
            is SplashAdBannerType.NoAd -> null
            is SplashAdBannerType.Banner -> BannerAdHelper(
                this@FOCoreSplashActivity, this@FOCoreSplashActivity,
                BannerFactory.createBannerAdConfig(type.adUnitId)
            )
        }
    }

    /**
     * Not lazy, so it starts when the activity object is constructed. Its scope is not tied to the
     * activity lifecycle.
     */
    private val preloadJob: Deferred<Unit> = CoroutineScope(Dispatchers.Default).async(Dispatchers.IO) {
    }

    /**
     * Lazy, so nothing runs until it is awaited in onCreate, which happens after remote config is
     * applied. Its value is the full-screen ad result, not a banner result; the banner is only
     * requested along the way.
     */
    private val bannerJob: Deferred<AdFullScreenResult?> = lifecycleScope.async(Dispatchers.Main, start = CoroutineStart.LAZY) {
        onBannerLoading()
        loadAndShowBannerAd()
        loadFullScreenAd(this@FOCoreSplashActivity)
    }

    /**
     * Awaited first in onCreate, so remote config values are applied before any splash callback,
     * banner setup or ad load.
     */
    private val fullScreenJob: Deferred<Unit> = lifecycleScope.async(
        Dispatchers.Main,
        start = CoroutineStart.LAZY
    ) {
        applyRemoteConfig(FirebaseRemoteConfig.getInstance())
    }

    private var fullScreenResult: AdFullScreenResult? = null

    /**
     * Called when the activity is created.
     * Here, the splash flow is launched: the jobs are awaited, the full-screen ad is loaded and,
     * after at most three seconds since start, shown.
     *
     * @param savedInstanceState The previously saved state of the activity, if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            val startTime = System.currentTimeMillis()
            fullScreenJob.await()
            preloadJob.await()
            checkConsent()
            // The subclass initializes its SDK config here, which onSplashStart's preloads read.
            onBeforeAdLoad()
            onSplashStart()
            // Stored in the field because showFullScreenAd reads the result from there.
            fullScreenResult = bannerJob.await()
            if (fullScreenResult == null) {
                onNoFullScreenAd()
            } else {
                onFullScreenAdReady()
            }
            // Without a result, or when shouldLoadFullScreenAd is false, nothing is shown and
            // onSplashEnd is not called here. The subclass must move on from onNoFullScreenAd or
            // onFullScreenAdReady.
            if (fullScreenResult != null && shouldLoadFullScreenAd()) {
                // Waits out the rest of a three-second window counted from when the flow began, so
                // the ad never appears earlier than that. Example: if loading took 1200 ms, the
                // wait is 1800 ms; if it took 3500 ms, the wait is 0. The upper bound also covers
                // a wall clock that moved backwards.
                val durationToWait = (3000L - (System.currentTimeMillis() - startTime))
                    .coerceAtLeast(0L)
                    .coerceAtMost(3000L)
                delay(durationToWait)
                showFullScreenAd(
                    onAdClick = ::onAdClick,
                    onAdImpression = ::onAdImpression,
                    onNextAction = ::onSplashEnd,
                    onAdClose = ::onFullScreenAdClosed
                )
            }
        }
    }

    /**
     * UMP consent (Gallery/ConsentCheckCoroutine.kt): suspends until the consent info update
     * reports back, either way, and the ad network has been started with its outcome.
     */
    private suspend fun checkConsent(): Boolean = suspendCancellableCoroutine { continuation ->
        Log.d("FirstOpenSDK", "Start check consent manager")
        val manager = AdsConsentManager(this)
        val onResult = UMPResultListener { continuation.resume(it) }
        manager.consentInformation = UserMessagingPlatform.getConsentInformation(applicationContext)
        manager.consentInformation.requestConsentInfoUpdate(this,
            ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build(),
            { AdsConsentManager.initAdsOnConsent(manager.initialized, this, onResult) },
            { error ->
                AdsConsentManager.logConsentError(error)
                AdsConsentManager.initAdsOnConsent(manager.initialized, this, onResult)
            })
    }

    open fun onBeforeAdLoad() {
        // This method can be overridden to perform actions before the ad starts loading.
    }

    /**
     * Sets up the banner container and requests the banner ad.
     */
    private suspend fun loadAndShowBannerAd() {
        // With NoAd there is no helper, so no banner callback fires and onBannerRequested is never
        // called.
        val helper = bannerHelper ?: return
        val container = getBannerContainer()
        val bannerAdCallback = object : ElrinoAdCallback() {
            override fun onAdFailedToLoad(error: ApAdError?) {
                onBannerFailed()
            }

            override fun onAdLoaded() {
                onBannerLoaded()
            }
        }

        // Any failure while wiring the container is swallowed, and the ad request below still goes
        // out.
        runCatching {
            helper.adContainer = container
            helper.shimmerLayout = container.findViewById(R.id.shimmer_container_banner)
            // Cached content is populated only while the lifecycle is CREATED, STARTED or RESUMED.
            if (helper.lifecycleOwner.lifecycle.currentState in Lifecycle.State.CREATED..Lifecycle.State.RESUMED) {
                if (!helper.canRequestAds()) {
                    container.visibility = View.GONE
                    helper.shimmerLayout?.visibility = View.GONE
                }
                // Reuses a previously loaded banner, if any, before a new request is made.
                val loadedResult = helper.loadedResult
                if (helper.canShowAds() && loadedResult != null) {
                    helper.populateAdView(container, loadedResult, helper.adIndex)
                }
            }
        }
        Log.d("FirstOpenSDK", "Start load ad splash")
        // Registered before the request so this request's load outcome reaches the callback.
        helper.callbackManager.addAdCallback(bannerAdCallback)
        helper.requestAds(BannerAdParam.Request)
        onBannerRequested()
    }

    /**
     * Determines whether the full-screen ad should be shown.
     *
     * @return `false` for `VslFOSplashActivity`, `true` otherwise.
     */
    open fun shouldLoadFullScreenAd(): Boolean {
        // Also false for subclasses of VslFOSplashActivity, since the safe cast succeeds for them.
        return (this as? VslFOSplashActivity) == null
    }

    /**
     * Shows the full-screen ad based on the result type (Interstitial, AppOpen, NativeAd).
     *
     * @param onAdClick The callback to execute when the ad is clicked.
     * @param onAdImpression The callback to execute when the ad is displayed.
     * @param onNextAction The callback to execute when the next action happens.
     * @param onAdClose The callback to execute when the ad is closed.
     */
    suspend fun showFullScreenAd(
        onAdClick: () -> Unit,
        onAdImpression: () -> Unit,
        onNextAction: () -> Unit,
        onAdClose: () -> Unit
    ) {
        // Local copy so the when below can smart-cast; a mutable property cannot be smart-cast.
        val fullScreenResult = fullScreenResult

        // With no result, the flow continues at once.
        if (fullScreenResult == null) {
            onNextAction()
            return
        }
        when(fullScreenResult) {
            is AdFullScreenResult.NativeAd -> {
                // The loaded ad object is not passed in the intent. This activity finishes, and
                // none of the given callbacks are invoked on this path.
                startActivity(Intent(this, VslNativeSplashFullScrActivity::class.java))
                finish()
            }

            is AdFullScreenResult.AppOpenAd -> {
                // The app open ad is shown only once the activity is resumed. The log below runs
                // immediately, not after showing.
                runWhenResumed {
                    AppOpenAdManager.showAd(
                        fullScreenResult.appOpenResult, this@FOCoreSplashActivity,
                        onAdClick,
                        onAdImpression,
                        onNextAction,
                        onAdClose
                    )
                }
                Log.d("FirstOpenSDK", "showAppOpenAd")
            }

            is AdFullScreenResult.InterstitialAd -> {
                InterstitialAdManager.showInterstitialAd(
                    this,
                    fullScreenResult.interstitialResult,
                    onAdClick,
                    onAdImpression,
                    onNextAction,
                    onAdClose
                )
                Log.d("FirstOpenSDK", "showInterstitialAd")
            }
        }
    }

    // Helper function to load the full-screen ad if needed
    private suspend fun loadFullScreenAd(activity: FOCoreSplashActivity): AdFullScreenResult? {
        // Bound to a local so the branches can smart-cast and read adUnitId.
        return when (val splashAdType = fullScreenAdType) {
            is SplashAdFullScreenType.InterstitialAd -> {
                // Monotonic time keeps the logged duration unaffected by wall-clock changes.
                val startTime = TimeSource.Monotonic.markNow()
                val result = InterstitialAdManager.loadInterstitialAd(activity, splashAdType.adUnitId)?.let {
                    AdFullScreenResult.InterstitialAd(it)
                }
                Log.d("FirstOpenSDK", "loadInterstitialAd complete in ${startTime.elapsedNow()}")
                result
            }

            is SplashAdFullScreenType.AppOpenAd -> {
                val startTime = TimeSource.Monotonic.markNow()
                // No app open ad is loaded here, so the result stays empty.
                val appOpenResult: AppOpenResult? = null
                val result = appOpenResult?.let {
                    AdFullScreenResult.AppOpenAd(it)
                }
                val period = startTime.elapsedNow()
                Log.d("FirstOpenSDK", "loadAppOpenAd complete with result:${TimedValue(result, period)} in $period" )
                result
            }

            is SplashAdFullScreenType.NativeAd -> {
                val startTime = TimeSource.Monotonic.markNow()
                // On timeout the result is null, and the splash treats it as having no full-screen
                // ad.
                val adResult = withTimeoutOrNull(NativeSplashFullScreenUtils.timeoutMillis) {
                    val ids = splashAdType.adUnitId as AdUnitId.AdUnitIdTriple
                    NativeSplashFullScreenUtils.loadNativeAdWithFallback(
                        activity, ids.adUnitIdHighPriority, ids.adUnitIdMediumPriority, ids.adUnitIdLowPriority
                    )
                }?.let {
                    AdFullScreenResult.NativeAd(it)
                }
                val period = startTime.elapsedNow()
                Log.d("FirstOpenSDK", "loadAppOpenAd complete with result:${TimedValue(adResult, period)} in $period" )
                adResult
            }

            is SplashAdFullScreenType.NoAd -> null
        }
    }

    companion object
}
