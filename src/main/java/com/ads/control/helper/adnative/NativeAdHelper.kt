/*
 * Runs one native ad slot on a screen. It either loads ads through a single-id strategy or a
 * high-floor-alternating strategy, or takes them from a shared preload, and it publishes progress
 * in adNativeState. Lifecycle events from the AdsHelper base start and stop the shimmer. After a
 * 500 ms debounce, each resume also triggers a reload once the last impression is at least 3 s
 * old. Collectors on adNativeState show and hide the shimmer and content views. Views attached
 * later through the setters are picked up at the next state change. adCallback is built from
 * adCallbackManager and is registered on both the strategy's and the preload's callback managers.
 */
package com.ads.control.helper.adnative

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.helper.AdOptionVisibility
import com.ads.control.helper.AdsHelper
import com.ads.control.helper.adnative.highfloor.NativeAdHighFloorConfig
import com.ads.control.helper.adnative.params.AdNativeMediation
import com.ads.control.helper.adnative.params.AdNativeState
import com.ads.control.helper.adnative.params.NativeAdParam
import com.ads.control.helper.adnative.params.NativeResult
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.ads.control.helper.adnative.preload.NativeAdPreloadClientOption
import com.ads.control.helper.adnative.strategy.NativeLoadHighFloorAlternateStrategy
import com.ads.control.helper.adnative.strategy.NativeLoadSingleStrategy
import com.ads.control.helper.adnative.strategy.NativeLoadStrategy
import com.ads.control.helper.extension.ForTester
import com.ads.control.listener.ElrinoAdCallbackManager
import com.facebook.shimmer.ShimmerFrameLayout

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NativeAdHelper(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val config: NativeAdConfig
) : AdsHelper<NativeAdConfig, NativeAdParam>(
    context, lifecycleOwner, config
) {
    private var shimmerLayoutView: ShimmerFrameLayout? = null
    private var nativeContentView: FrameLayout? = null
    /**
     * Time of the last impression in ms. Zero means none yet, so the first resume check always
     * passes.
     */
    private var timeImpression: Long = 0
    /**
     * The ad on screen. Once it is set, a later failure no longer hides the content view and the
     * shimmer stays hidden.
     */
    private var nativeAd: ApNativeAd? = null
    /**
     * Stays false until setPreloadKey enables it. While false, handleRequestAds always loads a
     * fresh ad.
     */
    private var isEnablePreload: Boolean = false
    val adCallbackManager = ElrinoAdCallbackManager()
    private val preload = NativeAdPreload.getInstance()
    val adNativeState = MutableStateFlow<AdNativeState>(AdNativeState.None)
    private val requestCount = AtomicInteger(0)
    private val adCallback: ElrinoAdCallback = adCallbackManager.invokeListenerAdCallback()
    var adVisibility: AdOptionVisibility = AdOptionVisibility.GONE
    /**
     * A NativeAdHighFloorConfig gets the alternating strategy with its high-floor id and all-price
     * id, and any other config gets a single-id strategy.
     */
    private val nativeLoadStrategy: NativeLoadStrategy by lazy {
        if (config is NativeAdHighFloorConfig) {
            NativeLoadHighFloorAlternateStrategy(config.idAdHighFloor, config.idAdAllPrice, config.layoutId)
        } else {
            NativeLoadSingleStrategy(config.idAds, config.layoutId)
        }
    }
    /**
     * Starts as the key derived from config, and setPreloadKey can replace it.
     */
    private var preloadKey: String = NativeAdPreload.getPreloadKey(config)
    var preloadClientOption: NativeAdPreloadClientOption = NativeAdPreloadClientOption()
    /**
     * Minimum gap between the last impression and a reload triggered by a resume.
     */
    private val reloadIntervalMillis = 3000L

    init {
        // Listen to the shared preload of this key
        preload.executors[preloadKey]?.callbackManager?.addAdCallback(adCallback)
        // Registering here, before any load has started, lets the first load's events reach
        // adCallback.
        nativeLoadStrategy.callbackManager.addAdCallback(adCallback)
        lifecycleEventState.onEach { event ->
            when (event) {
                Lifecycle.Event.ON_START -> shimmerLayoutView?.startShimmer()
                Lifecycle.Event.ON_STOP -> shimmerLayoutView?.stopShimmer()
                else -> Unit
            }
        }.launchIn(lifecycleOwner.lifecycleScope)
        // The 500 ms debounce means only the event that settles last in a quick burst is handled,
        // so a resume quickly followed by a pause does not reload.
        lifecycleEventState.debounce(500).onEach { event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                requestCount.incrementAndGet()
                // Example: with an impression at 10000 ms and a resume settling at 12000 ms, the
                // gap is 2000, below 3000, so there is no reload and a tester log is written. At
                // 13500 ms the reload goes ahead.
                val isShownLongEnough = System.currentTimeMillis() - timeImpression >= reloadIntervalMillis
                logReloadCondition(isShownLongEnough) { "last impression is too recent" }
                if (isShownLongEnough && canRequestAds()) handleRequestAds()
            }
        }.launchIn(lifecycleOwner.lifecycleScope)
        // A failure hides the content only when no earlier ad is held, so a failed reload leaves
        // the previous ad visible.
        adNativeState.onEach { state ->
            if (state is AdNativeState.FailAd.Fail && nativeAd == null) {
                nativeContentView?.let { changeVisibility(it, false) }
            }
        }.launchIn(lifecycleOwner.lifecycleScope)
        // The shimmer shows only while the first ad is loading, and reloads over an existing ad
        // show no shimmer.
        adNativeState.onEach { state ->
            shimmerLayoutView?.let { changeVisibility(it, state is AdNativeState.Loading && nativeAd == null) }
        }.launchIn(lifecycleOwner.lifecycleScope)
        registerTimeAdImpression()
    }

    private fun registerTimeAdImpression() {
        adCallbackManager.addAdCallback(object : ElrinoAdCallback() {
            override fun onAdImpression() {
                timeImpression = System.currentTimeMillis()
            }
        })
    }

    // Takes the ad from the preload when possible, otherwise loads a new one
    private fun handleRequestAds() {
        // pollAd can still return null after hasPreloadedAd passes, so loadAd is the fallback
        // inside the coroutine.
        if (isEnablePreload && preload.hasPreloadedAd(preloadKey)) {
            lifecycleOwner.lifecycleScope.launch {
                val result = preload.executors[preloadKey]?.pollAd()
                if (result != null) handleLoadedResult(result) else loadAd()
            }
        } else {
            loadAd()
        }
    }

    /**
     * Chooses a layout for the ad, stores it as the current ad, publishes Loaded, then shows the
     * content view and hides the shimmer.
     */
    private fun handleLoadedResult(loaded: NativeResult.Loaded) {
        val nativeAd = loaded.nativeAd
        val admobNativeAd = nativeAd.admobNativeAd
        val layoutMediations = config.layoutMediations
        // An AdMob ad whose adapter class name contains a mediation's simple class name uses that
        // mediation's layout if layoutMediations lists it. A missing match, a non-AdMob ad or an
        // empty list falls back to config.layoutId.
        val layoutId = if (layoutMediations.isNotEmpty() && admobNativeAd != null) {
            // Find the mediation network that served the ad
            val mediation = admobNativeAd.responseInfo?.mediationAdapterClassName?.let { adapterClassName ->
                AdNativeMediation.values().firstOrNull { adapterClassName.contains(it.clazz.simpleName) }
            }
            val layoutMediation = layoutMediations.firstOrNull { it.mediationType == mediation }
            if (layoutMediation != null) {
                Log.d("NativeAdHelper", "show with mediation ${layoutMediation.mediationType.name}")
                layoutMediation.layoutId
            } else {
                config.layoutId
            }
        } else {
            config.layoutId
        }
        nativeAd.layoutId = layoutId
        this.nativeAd = nativeAd
        adNativeState.update { AdNativeState.Loaded(loaded) }
        lifecycleOwner.lifecycleScope.launch {
            nativeContentView?.let { changeVisibility(it, true) }
            shimmerLayoutView?.let { changeVisibility(it, false) }
        }
    }

    private fun logReloadCondition(condition: Boolean, message: () -> String) {
        if (!condition) {
            ForTester.log("CONDITION_RELOAD_FAIL", "Reload not execute because ${message()}")
        }
    }

    /**
     * Clears flagActive from the base and resets adNativeState to None on the lifecycle scope.
     */
    fun cancel() {
        log("cancel() called")
        flagActive.compareAndSet(true, false)
        lifecycleOwner.lifecycleScope.launch {
            adNativeState.emit(AdNativeState.None)
        }
    }

    /**
     * Hiding follows adVisibility: GONE collapses the view, while INVISIBLE keeps its space.
     */
    fun changeVisibility(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            when (adVisibility) {
                AdOptionVisibility.GONE -> View.GONE
                AdOptionVisibility.INVISIBLE -> View.INVISIBLE
            }
        }
    }

    /**
     * There are three outcomes. If a request is allowed, the state goes to Loading and then
     * follows the strategy's result. If ads cannot be shown, listeners get onAdFailedToLoad(null)
     * and the state is left untouched. Otherwise the state becomes Fail.
     */
    fun loadAd() {
        if (canRequestAds()) {
            adNativeState.update { AdNativeState.Loading }
            lifecycleOwner.lifecycleScope.launch {
                // Results other than Loaded and FailToLoad leave the state at Loading.
                when (val result = nativeLoadStrategy.load(context)) {
                    is NativeResult.Loaded -> handleLoadedResult(result)
                    is NativeResult.FailToLoad -> adNativeState.update { AdNativeState.FailAd.Fail }
                    else -> Unit
                }
            }
        } else if (!canShowAds()) {
            adCallbackManager.dispatchToListeners { onAdFailedToLoad(null) }
        } else {
            adNativeState.update { AdNativeState.FailAd.Fail }
        }
    }

    /**
     * Dropped while the state is Loading. Otherwise it takes the same preload-or-load path as
     * resume reloads.
     */
    fun requestAds(param: NativeAdParam.Request) {
        if (adNativeState.value is AdNativeState.Loading) {
            log("Previous request not finish, cancel new request")
            return
        }
        lifecycleOwner.lifecycleScope.launch {
            handleRequestAds()
        }
    }

    /**
     * Registers adCallback on the new key's executor if one exists. isEnablePreload decides
     * whether handleRequestAds consults the preload at all.
     */
    fun setPreloadKey(preloadKey: String, isEnablePreload: Boolean) {
        this.isEnablePreload = isEnablePreload
        this.preloadKey = preloadKey
        preload.executors[preloadKey]?.callbackManager?.addAdCallback(adCallback)
    }

    /**
     * Visibility is applied at once only between CREATED and RESUMED. The view is shown when a
     * request is allowed or an ad is already held, and runCatching drops any failure.
     */
    fun setNativeContentView(nativeContentView: FrameLayout) {
        runCatching {
            this.nativeContentView = nativeContentView
            if (lifecycleOwner.lifecycle.currentState in Lifecycle.State.CREATED..Lifecycle.State.RESUMED) {
                changeVisibility(nativeContentView, canRequestAds() || nativeAd != null)
            }
        }
    }

    fun setShimmerLayoutView(shimmerLayoutView: ShimmerFrameLayout) {
        runCatching {
            this.shimmerLayoutView = shimmerLayoutView
            if (lifecycleOwner.lifecycle.currentState in Lifecycle.State.CREATED..Lifecycle.State.RESUMED) {
                // The shimmer shows only when a request is allowed and no ad is held yet.
                changeVisibility(shimmerLayoutView, canRequestAds() && nativeAd == null)
            }
        }
    }

    companion object
}
