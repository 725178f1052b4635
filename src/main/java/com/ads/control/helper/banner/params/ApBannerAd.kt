/*
 * Wraps a loaded AdMob or AppLovin MAX banner view with its ad unit id, so callers can attach the
 * view without knowing the network.
 */
package com.ads.control.helper.banner.params

import android.view.View

import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView

/**
 * BannerView wrapper
 * @property view BannerView
 */
sealed class ApBannerAd(open val view: View, open val adUnitId: String) {
    /**
     * Only the AdMob variant records a BannerType, which BannerResult.Loaded.toString prints.
     */
    data class Admob(
        val adView: AdView,
        override val adUnitId: String,
        val bannerType: BannerType,
    ) : ApBannerAd(adView, adUnitId) {
        /**
         * Returns the typed adView, the same object passed to the base constructor.
         */
        override val view: View
            get() = adView
    }

    data class Max(
        val adView: MaxAdView,
        override val adUnitId: String
    ) : ApBannerAd(adView, adUnitId) {
        override val view: View
            get() = adView
    }
}
