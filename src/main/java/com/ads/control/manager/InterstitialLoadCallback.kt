/*
 * Converts load outcomes into onLoadResult calls. A failure passes null as the ad, a loaded
 * interstitial is passed through, and the second argument is null in both cases.
 */
package com.ads.control.manager

import android.util.Log
import com.ads.control.ads.onLoadResult
import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApInterstitialAd

class InterstitialLoadCallback : ElrinoAdCallback() {
    override fun onAdFailedToLoad(error: ApAdError?) {
        Log.d("loadInterstitial", "null onAdFailedToLoad")
        onLoadResult(null, null)
    }

    override fun onInterstitialLoaded(interstitialAd: ApInterstitialAd?) {
        Log.d("loadInterstitial", "null inters inters loaded")
        onLoadResult(interstitialAd, null)
    }
}
