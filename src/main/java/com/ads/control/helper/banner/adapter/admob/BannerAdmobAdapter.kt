/*
 * Loads AdMob banners for BannerAdAdapter. internalLoadAd builds an AdView and an AdRequest from
 * an AdmobRequest and chooses an ad size from the banner type and size. It reports the outcome
 * through the ContinuationCallback that resumes getAd. Each load gets its own
 * ElrinoAdCallbackManager holding the caller's listener; the AdListener logs ad events and
 * forwards them to it, and the manager travels with the Loaded result. populateBannerView first
 * destroys an earlier collapsible AdView in the container, then runs the shared layout.
 */
package com.ads.control.helper.banner.adapter.admob

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import com.ads.control.admob.Admob
import com.ads.control.admob.AppOpenManager
import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.event.AperoLogEventManager
import com.ads.control.funtion.AdType
import com.ads.control.helper.banner.adapter.BannerAdAdapter
import com.ads.control.helper.banner.adapter.ContinuationCallback
import com.ads.control.helper.banner.params.ApBannerAd
import com.ads.control.helper.banner.params.BannerResult
import com.ads.control.helper.banner.params.BannerSize
import com.ads.control.helper.banner.params.BannerType
import com.ads.control.listener.ElrinoAdCallbackManager
import com.ads.control.listener.GlobalEventClickAdManager
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener

/**
 * The object keeps no fields; each load's state lives in locals that the AdListener captures.
 */
object BannerAdmobAdapter : BannerAdAdapter<BannerAdmobAdapter.AdmobRequest>() {
    /**
     * activity gives the AdView its context, the window metrics used for adaptive widths, and the
     * context used for event logging.
     */
    data class AdmobRequest(
        val activity: Activity,
        override val adUnitId: String,
        val bannerType: BannerType,
        val bannerSize: BannerSize
    ) : Request

    override fun internalLoadAd(
        request: AdmobRequest,
        callback: ContinuationCallback,
        listener: ElrinoAdCallback
    ) {
        val timeStart = System.currentTimeMillis()
        val elrinoAdCallbackManager = ElrinoAdCallbackManager()
        elrinoAdCallbackManager.addAdCallback(listener)

        val adView = AdView(request.activity)
        val idAds = request.adUnitId
        adView.adUnitId = idAds
        val builder = AdRequest.Builder()
        // A collapsible banner is requested by adding a "collapsible" extra for the AdMob adapter,
        // set to "bottom" or "top" from the requested gravity. Other types send a plain request.
        if (request.bannerType is BannerType.Collapsible) {
            val extras = Bundle()
            extras.putString(
                "collapsible",
                when (request.bannerType.gravity) {
                    BannerType.Collapsible.Gravity.Bottom -> "bottom"
                    BannerType.Collapsible.Gravity.Top -> "top"
                }
            )
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
        val adRequest = builder.build()

        val display = request.activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density

        // The width is converted to dp, as the adaptive size helpers expect; for example, 1080 px
        // at density 2.625 gives 411.
        val adWidth = (widthPixels / density).toInt()

        // Normal and collapsible banners use the fixed AdSize for the chosen BannerSize. ADAPTIVE
        // maps to null, so the elvis falls back to an anchored adaptive size across the full
        // width. Inline banners use the orientation-based inline adaptive size for ADAPTIVE; any
        // other size gives an inline adaptive size with a maximum height of 50 dp.
        val adSize = when (request.bannerType) {
            is BannerType.Collapsible, is BannerType.Normal -> {
                when (request.bannerSize) {
                    BannerSize.ADAPTIVE -> null
                    BannerSize.LARGE -> AdSize.LARGE_BANNER
                    BannerSize.MEDIUM_RECTANGLE -> AdSize.MEDIUM_RECTANGLE
                    BannerSize.FULL_BANNER -> AdSize.FULL_BANNER
                    BannerSize.LEADERBOARD -> AdSize.LEADERBOARD
                } ?: AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    request.activity,
                    adWidth
                )
            }

            is BannerType.Inline -> {
                when (request.bannerSize) {
                    BannerSize.ADAPTIVE -> AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                        request.activity,
                        adWidth
                    )

                    else -> AdSize.getInlineAdaptiveBannerAdSize(adWidth, 50)
                }
            }
        }

        adView.setAdSize(adSize)
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                val eventFirebases = GlobalEventClickAdManager.clickEventCode

                // When open-app ads are enabled, a banner click sets skipNextAppOpen on
                // AppOpenManager.
                if (Admob.getInstance().isOpenAppAdEnabled) {
                    AppOpenManager.getInstance().skipNextAppOpen = true
                }
                AperoLogEventManager.logAdClick(request.activity, request.adUnitId)
                elrinoAdCallbackManager.dispatchToListeners { onAdClicked() }
            }

            override fun onAdClosed() {
                super.onAdClosed()
                elrinoAdCallbackManager.dispatchToListeners { onAdDismissed() }
            }

            // Listeners hear about the failure before getAd is resumed with a FailToLoad.
            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                val adError = ApAdError(error)
                elrinoAdCallbackManager.dispatchToListeners { onAdFailedToLoad(adError) }
                val failToLoad = BannerResult.FailToLoad(
                    error = adError, adUnitId = request.adUnitId
                )
                callback.onFailToLoad(failToLoad)
            }

            override fun onAdImpression() {
                super.onAdImpression()
                elrinoAdCallbackManager.dispatchToListeners { onAdImpression() }
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                AperoLogEventManager.logLoaded(
                    request.activity,
                    request.adUnitId,
                    AdType.BANNER,
                    adView.responseInfo
                )
                // Banner revenue is logged only when the view has response info.
                adView.onPaidEventListener = OnPaidEventListener { adValue ->
                    adView.responseInfo?.let {
                        AperoLogEventManager.logPaidAdImpression(request.activity, adValue, adView.adUnitId, it, AdType.BANNER)
                    }
                }
                elrinoAdCallbackManager.dispatchToListeners { onAdLoaded() }

                // The load time runs from the start of internalLoadAd to this callback, so it
                // includes the time spent building the request.
                val loadTimeMillis = System.currentTimeMillis() - timeStart
                val adBannerAd = ApBannerAd.Admob(
                    adView = adView,
                    adUnitId = request.adUnitId,
                    bannerType = request.bannerType
                )
                // The manager goes along with the result, so clicks, impressions and closes that
                // happen after getAd returns still reach the listener.
                callback.onLoaded(
                    BannerResult.Loaded(loadTimeMillis, adBannerAd, elrinoAdCallbackManager)
                )
            }
        }
        AperoLogEventManager.logRequest(request.activity, idAds, AdType.BANNER)
        adView.loadAd(adRequest)
    }

    override fun populateBannerView(config: AdViewPopulateConfig, result: BannerResult.Loaded) {
        val apAdBanner: ApBannerAd = result.adBannerAd
        // Only collapsible AdMob results clear the container first: the first AdView child found
        // is destroyed, hidden and removed. The break ends the scan there, so indices shifted by
        // removeView are never read.
        if (apAdBanner is ApBannerAd.Admob && apAdBanner.bannerType is BannerType.Collapsible) {
            val bannerContentView = config.bannerViewGroup
            for (i in 0 until bannerContentView.childCount) {
                val child = bannerContentView.getChildAt(i)
                if (child is AdView) {
                    child.destroy()
                    child.visibility = View.GONE
                    bannerContentView.removeView(child)
                    break
                }
            }
        }
        super.populateBannerView(config, result)
    }
}
