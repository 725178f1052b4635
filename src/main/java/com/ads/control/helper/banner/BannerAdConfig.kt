/*
 * Holds a banner's unit id, type and size, plus open defaults that subclasses override: ads shown,
 * no reload and a 500 ms interval.
 */
package com.ads.control.helper.banner

import com.ads.control.helper.IAdsConfig
import com.ads.control.helper.banner.params.BannerSize
import com.ads.control.helper.banner.params.BannerType

open class BannerAdConfig(
    idAds: String,
    open val bannerType: BannerType,
    open val bannerSize: BannerSize
) : IAdsConfig {
    open val adUnitId: String = idAds
    open val canShowAds: Boolean
        get() = true
    open val canReloadAds: Boolean
        get() = false
    /**
     * BannerAdHelper uses this value as the debounce window for lifecycle events before it updates
     * isResumed.
     */
    open val intervalMillis: Long
        get() = 500L

    override fun isActive(): Boolean = true

    override fun shouldShow(): Boolean = canShowAds
}
