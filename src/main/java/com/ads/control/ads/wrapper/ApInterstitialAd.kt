package com.ads.control.ads.wrapper

import android.app.Activity
import android.util.Log

import com.ads.control.admob.Admob
import com.ads.control.ads.ElrinoAdCallback
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * A loaded interstitial of AdMob or AppLovin MAX.
 */
class ApInterstitialAd {
    var admobAd: InterstitialAd? = null
    var maxAd: MaxInterstitialAd? = null

    val isReady: Boolean
        get() = admobAd != null || maxAd?.isReady == true

    /**
     * Shows the AdMob interstitial; without one the flow goes on at once (onNext).
     */
    fun presentInterstitialAd(activity: Activity, callback: ElrinoAdCallback) {
        val ad = admobAd
        if (ad == null) {
            Log.e("ElrinoAd", "forceShowInterstitial: ApInterstitialAd is not ready")
            callback.onNext()
            return
        }
        Admob.getInstance().showInterstitialAd(activity, ad, callback)
    }
}
