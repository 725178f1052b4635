package com.ads.control.ads

import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.ads.wrapper.ApNativeAd

/**
 * Callback of an ad load or show. Every event does nothing unless a subclass overrides it.
 */
open class ElrinoAdCallback {
    open fun onAdLoaded() {}
    open fun onAdClicked() {}
    open fun onAdImpression() {}
    open fun onAdShown() {}
    open fun onAdDismissed() {}
    open fun onNext() {}
    open fun onAdFailedToLoad(error: ApAdError?) {}
    open fun onAdFailedToShow(error: ApAdError?) {}
    open fun onInterstitialLoaded(interstitialAd: ApInterstitialAd?) {}
    open fun onNativeAdLoaded(nativeAd: ApNativeAd) {}
}
