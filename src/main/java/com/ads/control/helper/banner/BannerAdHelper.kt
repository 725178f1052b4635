/*
 * Drives one banner slot for a screen and reports its progress as an AdBannerState flow. It picks
 * a load strategy from the config, loads a banner or accepts a ready one, and places the Admob or
 * Max banner into adContainer. Successful loads and ready results pass through onBannerResult,
 * which stores loadedResult, fills the view and moves the state to Loaded or Fail. Lifecycle
 * events drive the shimmer and the resumed flag, and ON_DESTROY triggers a cancel. cancel clears
 * loadedResult and the container's views but leaves the state alone.
 */
package com.ads.control.helper.banner

import Gallery.NoInternetAdCallback

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.ads.control.ads.ElrinoAd
import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.helper.AdsHelper
import com.ads.control.helper.banner.adapter.BannerAdAdapter
import com.ads.control.helper.banner.adapter.admob.BannerAdmobAdapter
import com.ads.control.helper.banner.adapter.max.BannerMaxAdapter
import com.ads.control.helper.banner.params.AdBannerState
import com.ads.control.helper.banner.params.ApBannerAd
import com.ads.control.helper.banner.params.BannerAdParam
import com.ads.control.helper.banner.params.BannerDivider
import com.ads.control.helper.banner.params.BannerResult
import com.ads.control.helper.banner.params.BannerType
import com.ads.control.helper.banner.preload.BannerAdPreload
import com.ads.control.helper.banner.strategy.BannerLoadHighFloorAlternateStrategy
import com.ads.control.helper.banner.strategy.BannerLoadSingleStrategy
import com.ads.control.helper.banner.strategy.BannerLoadStrategy
import com.ads.control.listener.ElrinoAdCallbackManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdView

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

open class BannerAdHelper(
    private val activity: Activity,
    val lifecycleOwner: LifecycleOwner,
    private val config: BannerAdConfig,
) : AdsHelper<BannerAdConfig, BannerAdParam>(
    context = activity,
    lifecycleOwner = lifecycleOwner,
    config = config,
) {
    val callbackManager = ElrinoAdCallbackManager()
    /**
     * This listener, obtained from callbackManager, is registered with the load strategy in init
     * so that strategy events are passed to it.
     */
    val callbackListener = callbackManager.invokeListenerAdCallback()
    /**
     * Starts at None when ads can be shown right now and at Fail otherwise, so observers see Fail
     * before any load when ads are unavailable.
     */
    private val stateFlow = MutableStateFlow<AdBannerState>(
        if (canShowAds()) AdBannerState.None else AdBannerState.Fail
    )
    private val loadCounter = AtomicInteger(0)
    /**
     * Starts true, then follows the debounced lifecycle events and is refreshed again in
     * populateAdView.
     */
    private val isResumed = AtomicBoolean(true)
    /**
     * Wall-clock time of the latest impression, set by the impression callback registered in init.
     */
    private var lastAdLoadTime: Long = 0
    /**
     * Holds the last Loaded result until cancel runs; requestAds checks it to choose between
     * cancelling and marking Fail.
     */
    var loadedResult: BannerResult.Loaded? = null

    var shimmerLayout: ShimmerFrameLayout? = null
    var adContainer: FrameLayout? = null
    /**
     * Built on first access, which the init block triggers. A BannerAdHighFloorConfig gets the
     * alternating strategy with its high-floor id first, and any other config gets a single-id
     * strategy.
     */
    val loadStrategy: BannerLoadStrategy by lazy {
        if (config is BannerAdHighFloorConfig) {
            BannerLoadHighFloorAlternateStrategy(config.adUnitIdHighFloor, config.adUnitId, config.bannerType, config.bannerSize)
        } else {
            BannerLoadSingleStrategy(config.adUnitId, config.bannerType, config.bannerSize)
        }
    }

    // Shared preload instance, created on first use
    private val preload: BannerAdPreload = synchronized(BannerAdPreload) {
        // Locking on the BannerAdPreload companion makes helpers created at the same time share
        // one instance.
        BannerAdPreload.instance ?: BannerAdPreload().also { BannerAdPreload.instance = it }
    }
    private val divider = BannerDivider.TOP
    /**
     * Passed to populateAdView as the index, which that method hands on as backgroundColor.
     */
    val adIndex = -1
    private val adUnitId: String get() = config.adUnitId

    init {
        loadStrategy.callbackManager.addAdCallback(callbackListener)
        callbackManager.addAdCallback(object : ElrinoAdCallback() {
            override fun onAdImpression() {
                lastAdLoadTime = System.currentTimeMillis()
                if (stateFlow.value != AdBannerState.Loading) {
                    if (isAdActive()) {
                    }
                }
            }
        })
        lifecycleEventState.onEach { event ->
            when (event) {
                // The shimmer animation runs only between ON_START and ON_STOP.
                Lifecycle.Event.ON_START -> shimmerLayout?.startShimmer()
                Lifecycle.Event.ON_STOP -> shimmerLayout?.stopShimmer()
                else -> Unit
            }
        }.launchIn(lifecycleOwner.lifecycleScope)
        lifecycleEventState.onEach { event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                cancel()
            }
        }.launchIn(lifecycleOwner.lifecycleScope)
        // Only an event that stays current for intervalMillis reaches isResumed. With the 500 ms
        // default, a pause followed by a resume 200 ms later sets the flag once, to true.
        lifecycleEventState.debounce(config.intervalMillis).onEach { event ->
            isResumed.set(event == Lifecycle.Event.ON_RESUME)
        }.launchIn(lifecycleOwner.lifecycleScope)
        stateFlow.onEach { state ->
            log("adBannerState: $state")
        }.launchIn(lifecycleOwner.lifecycleScope)
        stateFlow.onEach { state ->
            shimmerLayout?.visibility = if (state == AdBannerState.Loading) View.VISIBLE else View.GONE
        }.launchIn(lifecycleOwner.lifecycleScope)
    }

    /**
     * Sets the state to Loading and hands the strategy's result to onBannerResult. When ads can't
     * be shown, a non-premium user's listeners get the first no-internet callback and the state
     * stays as it is; a premium user's state becomes Fail.
     */
    fun loadAd() {
        if (canShowAds()) {
            stateFlow.update { AdBannerState.Loading }
            lifecycleOwner.lifecycleScope.launch {
                onBannerResult(loadStrategy.load(activity))
            }
        } else if (!isPremium) {
            callbackManager.dispatchToListeners(NoInternetAdCallback.firstInstance)
        } else {
            stateFlow.update { AdBannerState.Fail }
        }
    }

    fun requestAds(param: BannerAdParam) {
        log("requestAds with param:${param::class.java.simpleName}")
        // A Ready param skips the canShowAds() check, but config.canShowAds must still be true.
        if (config.canShowAds && (canShowAds() || param is BannerAdParam.Ready)) {
            lifecycleOwner.lifecycleScope.launch {
                when (param) {
                    is BannerAdParam.Ready -> onBannerResult(param.result)
                    else -> loadAd()
                }
            }
        } else {
            // Non-premium users get the second no-internet callback. A non-premium user with
            // nothing loaded then has the slot cancelled and the state left unchanged; in every
            // other case the state becomes Fail.
            if (!isPremium) {
                callbackManager.dispatchToListeners(NoInternetAdCallback.secondInstance)
            }
            if (!isPremium && this.loadedResult == null) {
                cancel()
            } else {
                stateFlow.update { AdBannerState.Fail }
            }
        }
    }

    fun cancel() {
        log("cancel() called")
        flagActive.compareAndSet(true, false)
        loadedResult = null
        // lifecycleScope runs on the main dispatcher, so the container's views are cleared on the
        // UI thread.
        lifecycleOwner.lifecycleScope.launch {
            adContainer?.removeAllViews()
        }
    }

    fun onBannerResult(result: BannerResult) {
        if (result is BannerResult.Loaded) {
            // Stored before the coroutine starts, so a requestAds call made right after this one
            // already sees the banner.
            loadedResult = result
        }
        lifecycleOwner.lifecycleScope.launch {
            when (result) {
                is BannerResult.Loaded -> {
                    val container = adContainer
                    // Without an attached container the state still becomes Loaded, but nothing is
                    // drawn here.
                    if (container != null) {
                        populateAdView(container, result, adIndex)
                    }
                    stateFlow.update { AdBannerState.Loaded(result) }
                }

                else -> {
                    // Any result that is not Loaded clears the earlier banner before the state
                    // reports Fail.
                    cancel()
                    stateFlow.update { AdBannerState.Fail }
                }
            }
        }
    }

    fun populateAdView(container: FrameLayout, newResult: BannerResult.Loaded, index: Int) {
        // Reads the current lifecycle event directly and skips the debounce, so isResumed is
        // current when the banner is placed.
        isResumed.set(lifecycleEventState.value == Lifecycle.Event.ON_RESUME)
        val viewConfig = BannerAdAdapter.AdViewPopulateConfig(
            bannerViewGroup = container,
            backgroundColor = index,
            bannerDivider = divider
        )
        // The ad network wrapper decides which adapter builds the view inside the container.
        when (newResult.adBannerAd) {
            is ApBannerAd.Admob -> {
                BannerAdmobAdapter.populateBannerView(viewConfig, newResult)
            }

            is ApBannerAd.Max -> {
                BannerMaxAdapter.populateBannerView(viewConfig, newResult)
            }
        }
        if (ElrinoAd.getInstance().isShowMessageTester) {
            // In tester mode a toast naming the ad is posted through runOnUiThread.
            activity.runOnUiThread {
                Toast.makeText(activity, newResult.adBannerAd.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Handles only collapsible banners. The first AdView child is destroyed, hidden and removed,
     * and the loop stops there, so any later AdView children stay in place.
     */
    fun removeCollapsibleAd(layout: FrameLayout) {
        if (config.bannerType !is BannerType.Collapsible) {
            return
        }
        // Remove banner AdView from FrameLayout
        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)
            if (child is AdView) {
                child.destroy()
                child.visibility = View.GONE
                layout.removeView(child)
                return
            }
        }
    }
}
