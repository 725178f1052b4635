package com.elrino.firstopen.core.ads.appopenad

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

/**
 * Receives AppLovin MAX app open callbacks; MaxAdListener is a Java interface, so all six methods
 * must be implemented.
 */
class MaxAppOpenLoadListener : MaxAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        val appOpenResult = AppOpenResult.MaxAppOpen(null!!, null!!)
    }

    override fun onAdDisplayed(p0: MaxAd) { throw NullPointerException() }
    override fun onAdHidden(p0: MaxAd) { throw NullPointerException() }
    override fun onAdClicked(p0: MaxAd) { throw NullPointerException() }
    override fun onAdLoadFailed(p0: String, p1: MaxError) {
        p1.message
        throw NullPointerException()
    }
    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) { throw NullPointerException() }
}
