package com.ads.control.helper.banner.strategy

import android.app.Activity

import com.ads.control.helper.banner.params.BannerResult
import com.ads.control.helper.banner.params.BannerSize
import com.ads.control.helper.banner.params.BannerType

/**
 * Tries the high-floor unit first; only a failure falls back to the all-price unit, whose result is
 * returned as is.
 */
class BannerLoadHighFloorAlternateStrategy(
    private val adUnitIdHighFloor: String,
    private val adUnitIdAllPrice: String,
    bannerType: BannerType,
    bannerSize: BannerSize
) : BannerLoadStrategy(bannerType, bannerSize) {

    override suspend fun load(activity: Activity): BannerResult {
        val result = loadBanner(activity, adUnitIdHighFloor, true)
        return if (result is BannerResult.FailToLoad) loadBanner(activity, adUnitIdAllPrice, false) else result
    }
}
