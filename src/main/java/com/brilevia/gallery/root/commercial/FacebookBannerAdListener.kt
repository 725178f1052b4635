/*
 * AdListener for banner ads from the com.facebook.ads SDK; its click and impression callbacks are
 * left empty.
 */
package com.brilevia.gallery.root.commercial

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener

class FacebookBannerAdListener : AdListener {
    override fun onError(ad: Ad, adError: AdError) {
        throw NullPointerException()
    }

    override fun onAdLoaded(ad: Ad) {
        throw NullPointerException()
    }

    override fun onAdClicked(ad: Ad) {
    }

    override fun onLoggingImpression(ad: Ad) {
    }

}
