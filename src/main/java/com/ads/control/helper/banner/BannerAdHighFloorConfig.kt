/*
 * Banner config that carries two ad unit ids: the all-price id, which is passed on as adUnitId,
 * and a high-floor id. BannerAdHelper checks for this subtype and uses an alternating high-floor
 * load strategy instead of the single-id one. Unlike in the base class, canShowAds and
 * canReloadAds are constructor values. toString, equals and hashCode all cover the same six
 * settings.
 */
package com.ads.control.helper.banner

import com.ads.control.helper.banner.params.BannerSize
import com.ads.control.helper.banner.params.BannerType

class BannerAdHighFloorConfig(
    adUnitIdAllPrice: String,
    val adUnitIdHighFloor: String,
    override val canShowAds: Boolean = true,
    override val canReloadAds: Boolean = false,
    override val bannerType: BannerType = BannerType.Normal,
    override val bannerSize: BannerSize = BannerSize.ADAPTIVE
) : BannerAdConfig(adUnitIdAllPrice, bannerType, bannerSize) {

    override fun toString(): String {
        return "BannerAdHighFloorConfig(adUnitIdAllPrice=$adUnitId, adUnitIdHighFloor=$adUnitIdHighFloor, canShowAds=$canShowAds, canReloadAds=$canReloadAds, bannerType=$bannerType, bannerSize=$bannerSize)"
    }

    // Hàm để so sánh 2 đối tượng BannerAdConfig
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another high-floor config can match; a plain BannerAdConfig with the same values
        // does not.
        if (other !is BannerAdHighFloorConfig) return false

        if (adUnitId != other.adUnitId) return false
        if (adUnitIdHighFloor != other.adUnitIdHighFloor) return false
        if (canShowAds != other.canShowAds) return false
        if (canReloadAds != other.canReloadAds) return false
        if (bannerType != other.bannerType) return false
        if (bannerSize != other.bannerSize) return false

        return true
    }

    // Hàm để tạo hashCode cho BannerAdConfig
    override fun hashCode(): Int {
        // Combines the six values that equals compares, multiplying by 31 at each step so that
        // equal configs get equal hashes; each boolean adds 1 or 0.
        var result = adUnitId.hashCode()
        result = 31 * result + adUnitIdHighFloor.hashCode()
        result = 31 * result + (if (canShowAds) 1 else 0)
        result = 31 * result + (if (canReloadAds) 1 else 0)
        result = 31 * result + bannerType.hashCode()
        result = 31 * result + bannerSize.hashCode()
        return result
    }
}
