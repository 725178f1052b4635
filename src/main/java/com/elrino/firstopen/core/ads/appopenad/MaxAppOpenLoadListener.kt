/*
 * Implements AppLovin's MaxAdListener for an app open ad, taking the load, display, hide, click
 * and failure callbacks. The load callback targets the MaxAppOpen case of the sealed
 * AppOpenResult.
 */
package com.elrino.firstopen.core.ads.appopenad

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

class MaxAppOpenLoadListener : MaxAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        val appOpenResult = AppOpenResult.MaxAppOpen(null!!, null!!)
    }

    override fun onAdDisplayed(maxAd: MaxAd) { throw NullPointerException() }
    override fun onAdHidden(maxAd: MaxAd) { throw NullPointerException() }
    override fun onAdClicked(maxAd: MaxAd) { throw NullPointerException() }
    /**
     * A load failure delivers the ad unit id together with a MaxError.
     */
    override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
        maxError.message
        throw NullPointerException()
    }
    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) { throw NullPointerException() }
}
