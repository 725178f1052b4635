package com.ads.control.helper.adnative.highfloor

import com.ads.control.helper.adnative.NativeAdConfig

/**
 * The base config gets only idAdHighFloor as its ad id; idAdAllPrice stays here.
 */
class NativeAdHighFloorConfig(
    val idAdHighFloor: String,
    val idAdAllPrice: String,
    override val isReloadable: Boolean,
    override val preloadBuffer: Int
) : NativeAdConfig(idAdHighFloor,isReloadable,preloadBuffer) {
    override val isEnabled: Boolean = true


}
