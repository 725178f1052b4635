/*
 * Load strategy that first tries the high-floor ad unit and, only if that result is FailToLoad,
 * tries the all-price unit with the same layout.
 */
package com.ads.control.helper.adnative.strategy

import android.content.Context

import androidx.annotation.LayoutRes

import com.ads.control.helper.adnative.params.NativeResult

internal class NativeLoadHighFloorAlternateStrategy(
    private val adUnitIdHighFloor: String,
    private val adUnitIdAllPrice: String,
    @LayoutRes private val layoutId: Int
) : NativeLoadStrategy() {

    override suspend fun load(context: Context): NativeResult {
        val result = loadAd(context, adUnitIdHighFloor, layoutId, true)
        if (result !is NativeResult.FailToLoad) {
            return result
        } else {
            // The fallback passes highFloor false, and its result is returned even if it also
            // fails.
            return loadAd(context, adUnitIdAllPrice, layoutId, false)
        }
    }
}
