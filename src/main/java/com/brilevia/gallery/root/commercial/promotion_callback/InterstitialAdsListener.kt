/*
 * Callbacks for interstitial ad shown, closed and clicked events, all without arguments.
 */
package com.brilevia.gallery.root.commercial.promotion_callback

interface InterstitialAdsListener {
    fun onAdShown()
    fun onAdClosed()
    fun onAdClicked()
}
