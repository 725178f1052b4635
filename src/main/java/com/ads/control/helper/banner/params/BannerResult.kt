/*
 * Outcome of one banner load: either a failure or a loaded ad.
 */
package com.ads.control.helper.banner.params

import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.listener.ElrinoAdCallbackManager

sealed interface BannerResult {
    /**
     * Extends Exception with the error's message, so it can be thrown or used as a Throwable; a
     * null error gives a null message, and toString prints "error".
     */
    data class FailToLoad(
        val error: ApAdError?,
        val adUnitId: String
    ) : Exception(error?.message), BannerResult {
        override fun toString(): String {
            return "FailToLoad(${error?.message ?: "error"})"
        }
    }

    /**
     * Keeps the callback manager created during the load, so events after loading reach the same
     * listeners.
     */
    data class Loaded(
        val timeLoaded: Long,
        val adBannerAd: ApBannerAd,
        val callback: ElrinoAdCallbackManager,
    ) : BannerResult {
        override fun toString(): String {
            // The type is appended only for AdMob banners.
            return "Loaded(adUnitId:${adBannerAd.adUnitId}, timeLoaded:${timeLoaded}ms " +
                if (adBannerAd is ApBannerAd.Admob) ",type:${adBannerAd.bannerType}" else ""
        }
    }
}
