/*
 * Bridges the Google Mobile Ads FullScreenContentCallback of one shown interstitial to
 * ElrinoAdCallback. It also closes the loading dialog and toggles AppOpenManager's app-resume
 * flag. Showing the ad sets appResumeEnabled false, and dismissal sets it true again. On dismissal
 * or show failure it first unregisters the paired InterstitialDismissListener, so the
 * AdActivity-destroy path cannot report the same ad a second time.
 */
package com.ads.control.manager

import android.app.Activity
import com.ads.control.admob.Admob
import com.ads.control.admob.AppOpenManager
import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.dialog.PrepareLoadingAdsDialog
import com.ads.control.event.AperoLogEventManager
import com.ads.control.listener.AdmobTrackerDismissAdFullScreenManager
import com.ads.control.listener.GlobalEventClickAdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAdmobFullScreenCallback(
    private val loadingDialog: PrepareLoadingAdsDialog,
    private val adCallback: ElrinoAdCallback,
    private val activity: Activity,
    private val interstitialAd: InterstitialAd,
    private val dismissListener: InterstitialDismissListener
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        adCallback.onAdClicked()
        val clickEventCode = GlobalEventClickAdManager.clickEventCode
        // The skip flag for the next app-open ad is set only when Admob reports that app-open ads
        // are enabled.
        if (Admob.getInstance().isOpenAppAdEnabled) {
            AppOpenManager.getInstance().skipNextAppOpen = true
        }
        val adUnitId = interstitialAd.adUnitId
        AperoLogEventManager.logAdClick(activity, adUnitId)
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        AdmobTrackerDismissAdFullScreenManager.unregister(dismissListener)
        // Any exception from dismissing the dialog is printed and swallowed, so the callbacks
        // below still run.
        try {
            loadingDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // onNext comes before onAdDismissed, the same order as InterstitialDismissListener uses.
        adCallback.onNext()
        adCallback.onAdDismissed()
        AppOpenManager.getInstance().appResumeEnabled = true
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        AdmobTrackerDismissAdFullScreenManager.unregister(dismissListener)
        try {
            loadingDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // No onNext is sent on a show failure, and appResumeEnabled is left as it was.
        adCallback.onAdFailedToShow(ApAdError(adError))
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adCallback.onAdImpression()
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        AppOpenManager.getInstance().appResumeEnabled = false
    }
}
