/*
 * Loads a banner from its one ad unit with highFloor false, so a failure reaches the listeners, as
 * no fallback follows.
 */
package com.ads.control.helper.banner.strategy

import android.app.Activity

import com.ads.control.helper.banner.params.BannerResult
import com.ads.control.helper.banner.params.BannerSize
import com.ads.control.helper.banner.params.BannerType

/**
 * Loads the one banner unit.
 */
class BannerLoadSingleStrategy(
    private val adUnitId: String,
    bannerType: BannerType,
    bannerSize: BannerSize
) : BannerLoadStrategy(bannerType, bannerSize) {

    override suspend fun load(activity: Activity): BannerResult = loadBanner(activity, adUnitId, false)
}
