/*
 * Loads an AppLovin MAX banner for one activity and ad unit, then reports the outcome through a
 * ContinuationCallback. internalLoadAd builds a MaxAdView and attaches a listener. That listener
 * forwards MAX events to an ElrinoAdCallbackManager holding the caller's ElrinoAdCallback. On a
 * load success or failure it also hands a BannerResult to the continuation. The same manager
 * travels inside BannerResult.Loaded, so clicks and impressions after loading still reach those
 * listeners. populateBannerView runs the base population first and then resizes the container.
 */
package com.ads.control.helper.banner.adapter.max

import android.app.Activity
import android.util.Log
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import com.ads.control.R
import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.helper.banner.adapter.ContinuationCallback
import com.ads.control.helper.banner.adapter.BannerAdAdapter
import com.ads.control.helper.banner.params.ApBannerAd
import com.ads.control.helper.banner.params.BannerResult
import com.ads.control.listener.ElrinoAdCallbackManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView

object BannerMaxAdapter : BannerAdAdapter<BannerMaxAdapter.MaxRequest>() {
    /**
     * Carries the activity because MaxAdView is created against it and its resources supply the
     * banner height.
     */
    data class MaxRequest(val activity: Activity, override val adUnitId: String) : Request

    override fun internalLoadAd(request: MaxRequest, adCallback: ContinuationCallback, callback: ElrinoAdCallback) {

        // Taken before the view is built, and onAdLoaded subtracts it: a start of 1000 and an end
        // of 1850 gives timeLoaded 850 ms.
        val loadStart = System.currentTimeMillis()
        val adView = MaxAdView(request.adUnitId, request.activity)
        // A new manager for each load, so each request's events reach only the callback given with
        // that request.
        val adCallbackManager = ElrinoAdCallbackManager().also { it.addAdCallback(callback) }
        val height = request.activity.resources.getDimensionPixelSize(R.dimen.banner_height)

        adView.setRevenueListener { ad ->
            Log.d("BannerMaxAdapter", "onAdRevenuePaid: adUnitId=${request.adUnitId}, revenue=${ad.revenue}")
        }

        // Registered before loadAd at the end, so the load outcome has a receiver.
        adView.setListener(object : MaxAdViewAdListener {
            override fun onAdClicked(maxAd: MaxAd) {
                adCallbackManager.dispatchToListeners { onAdClicked() }
            }

            override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
                adCallbackManager.dispatchToListeners { onAdFailedToShow(ApAdError(maxError)) }
            }

            override fun onAdDisplayed(maxAd: MaxAd) {
                adCallbackManager.dispatchToListeners { onAdImpression() }
            }

            override fun onAdHidden(maxAd: MaxAd) {

            }

            // Listeners hear the failure first, then the continuation gets FailToLoad, and then
            // the view is destroyed because no result keeps a reference to it.
            override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
                adCallbackManager.dispatchToListeners { onAdFailedToLoad(ApAdError(maxError)) }
                BannerResult.FailToLoad(
                    error = ApAdError(maxError), adUnitId = request.adUnitId
                ).also { adCallback.onFailToLoad(it) }
                adView.destroy()
            }

            override fun onAdLoaded(maxAd: MaxAd) {
                val loadEnd = System.currentTimeMillis()
                val adBannerAd = ApBannerAd.Max(
                    adView = adView, adUnitId = request.adUnitId
                )

                BannerResult.Loaded(
                    timeLoaded = loadEnd - loadStart, adBannerAd = adBannerAd, callback = adCallbackManager
                ).also {
                    // Listeners get onAdLoaded before the continuation receives the Loaded result.
                    adCallbackManager.dispatchToListeners { onAdLoaded() }
                    adCallback.onLoaded(it)
                }
            }

            override fun onAdExpanded(maxAd: MaxAd) {

            }

            override fun onAdCollapsed(maxAd: MaxAd) {

            }
        })

        // Full width, with the height taken from R.dimen.banner_height.
        adView.layoutParams = FrameLayout.LayoutParams(
            MATCH_PARENT, height
        )

        adView.loadAd()
    }

    override fun populateBannerView(config: AdViewPopulateConfig, result: BannerResult.Loaded) {
        super.populateBannerView(config, result)

        val bannerContainer = config.bannerViewGroup
        val height = bannerContainer.resources.getDimensionPixelSize(R.dimen.banner_height)

        bannerContainer.layoutParams.apply {
            this.width = MATCH_PARENT
            // The container ends up 5 px taller than the dimension, so a 150 px banner_height
            // gives 155 px.
            this.height = height + 5
        }.also(bannerContainer::setLayoutParams)
    }
}
