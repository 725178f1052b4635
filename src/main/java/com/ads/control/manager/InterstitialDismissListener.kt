/*
 * Fallback dismissal handler, called through AdmobTrackerDismissAdFullScreenManager when the ad
 * activity is destroyed. It reports onNext and then onAdDismissed. Clearing the ad's
 * fullScreenContentCallback stops InterstitialAdmobFullScreenCallback from reporting the dismissal
 * again.
 */
package com.ads.control.manager

import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.dialog.PrepareLoadingAdsDialog
import com.ads.control.listener.AdmobTrackerDismissAdFullScreenManager
import com.ads.control.listener.DismissAdFullScreenListener
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialDismissListener(
    private val adCallback: ElrinoAdCallback,
    private val interstitialAd: InterstitialAd,
    private val loadingDialog: PrepareLoadingAdsDialog,
) : DismissAdFullScreenListener {

    override fun onDismiss() {
        adCallback.onNext()
        adCallback.onAdDismissed()
        interstitialAd.fullScreenContentCallback = null
        try {
            loadingDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Removing itself during dispatch works because the tracker iterates a copy-on-write
        // snapshot.
        AdmobTrackerDismissAdFullScreenManager.unregister(this)
    }
}
