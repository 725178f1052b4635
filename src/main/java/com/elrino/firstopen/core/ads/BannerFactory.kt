package com.elrino.firstopen.core.ads

import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHighFloorConfig
import com.ads.control.helper.banner.params.BannerSize
import com.ads.control.helper.banner.params.BannerType

internal object BannerFactory {
    @JvmField
    val defaultType: Int = 0

    /**
     * The banner counterpart of NativeFactory.createNativeAdConfig: two ids make a high-floor
     * config (high priority first), one id a plain adaptive banner.
     */
    fun createBannerAdConfig(adUnitId: AdUnitId): BannerAdConfig = when (adUnitId) {
        is AdUnitId.AdUnitIdSingle -> BannerAdConfig(adUnitId.adUnitId, BannerType.Normal, BannerSize.ADAPTIVE)
        is AdUnitId.AdUnitIdDouble -> BannerAdHighFloorConfig(adUnitId.adUnitIdLowPriority, adUnitId.adUnitIdHighPriority)
        else -> throw Throwable("The ad unit id quantity does not match, please check again!")
    }
}
