/*
 * Per-slot native ad settings: the ad unit id, a default layout and optional per-mediation
 * layouts. isActive is fixed at true, and shouldShow comes from the constructor.
 */
package com.ads.control.helper.adnative

import com.ads.control.helper.IAdsConfig
import com.ads.control.helper.adnative.params.NativeLayoutMediation

// Config cho từng Native slot
open class NativeAdConfig(
    val idAds: String,
    private val shouldShow: Boolean,
    open val layoutId: Int
) : IAdsConfig{
    private val isActive: Boolean = true
    var layoutMediations: List<NativeLayoutMediation> = emptyList()
    override fun isActive(): Boolean {
        return isActive
    }

    override fun shouldShow(): Boolean {
        return shouldShow
    }
}
