/*
 * Inputs for a banner helper. Request and Reload are internal to the module, while Ready and
 * Clickable have protected constructors.
 */
package com.ads.control.helper.banner.params

import com.ads.control.helper.params.IAdsParam

sealed class BannerAdParam : IAdsParam {
    internal object Request : BannerAdParam()
    internal object Reload : BannerAdParam()

    data class Ready protected constructor(
        val result: BannerResult
    ) : BannerAdParam()

    /**
     * @property minimumTimeKeepAdsDisplay minimum time user require showing a banner
     */
    data class Clickable protected constructor(val minimumTimeKeepAdsDisplay: Long) : BannerAdParam()
}
