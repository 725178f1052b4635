/*
 * Extends NativeAdConfig with a second ad id and passes the first id, the reload flag and the
 * buffer to the base; isEnabled is fixed at true.
 */
package com.ads.control.helper.adnative.highfloor

import com.ads.control.helper.adnative.NativeAdConfig

class NativeAdHighFloorConfig(
    val idAdHighFloor: String,
    val idAdAllPrice: String,
    val isReloadable: Boolean,
    val preloadBuffer: Int
) : NativeAdConfig(idAdHighFloor,isReloadable,preloadBuffer) {
    val isEnabled: Boolean = true


}
