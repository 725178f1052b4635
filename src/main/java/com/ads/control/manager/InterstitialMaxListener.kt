/*
 * Adapts AppLovin MAX interstitial events for one shown ad to ElrinoAdCallback. It closes the
 * loading dialog when the ad is hidden or fails to display, and logs clicks with the ad unit ID.
 * AppOpenMax's isShowingFullScreenAd is set true on display and false on hide, which marks the
 * span while the interstitial is on screen.
 */
package com.ads.control.manager

import android.app.Activity
import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.applovin.AppOpenMax
import com.ads.control.dialog.PrepareLoadingAdsDialog
import com.ads.control.event.AperoLogEventManager
import com.ads.control.listener.GlobalEventClickAdManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

class InterstitialMaxListener(
    private val adCallback: ElrinoAdCallback,
    private val loadingDialog: PrepareLoadingAdsDialog,
    private val activity: Activity,
    private val maxInterstitialAd: MaxInterstitialAd
) : MaxAdListener {
    override fun onAdClicked(ad: MaxAd) {
        adCallback.onAdClicked()

        val clickEventCode = GlobalEventClickAdManager.clickEventCode

        AperoLogEventManager.logAdClick(
            activity,
            maxInterstitialAd.adUnitId
        )
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        try {
            loadingDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        adCallback.onAdFailedToShow(ApAdError(error))
    }

    override fun onAdDisplayed(ad: MaxAd) {
        // A display is reported as an impression, and no onAdShown is sent.
        adCallback.onAdImpression()
        AppOpenMax.getInstance().isShowingFullScreenAd = true
    }

    override fun onAdHidden(ad: MaxAd) {
        // Any exception from dismissing the dialog is printed, so the events below still fire.
        try {
            loadingDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        adCallback.onAdDismissed()
        // Here onAdDismissed precedes onNext, the reverse of the order in the Admob path.
        adCallback.onNext()
        AppOpenMax.getInstance().isShowingFullScreenAd = false
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        adCallback.onAdFailedToLoad(ApAdError(error))
    }

    override fun onAdLoaded(ad: MaxAd) {
        adCallback.onAdLoaded()
    }
}
