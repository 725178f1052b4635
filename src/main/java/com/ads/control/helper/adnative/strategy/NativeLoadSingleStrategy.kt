/*
 * Load strategy that requests a single ad unit without high floor, logs the unit id with its
 * result, and returns that result.
 */
package com.ads.control.helper.adnative.strategy

import android.content.Context
import android.util.Log

import androidx.annotation.LayoutRes

import com.ads.control.helper.adnative.params.NativeResult

internal class NativeLoadSingleStrategy(
    private val adUnitId: String,
    @LayoutRes private val layoutId: Int
) : NativeLoadStrategy() {

    override suspend fun load(context: Context): NativeResult {
        // highFloor is always false here.
        val result = loadAd(context, adUnitId, layoutId, false)
        Log.i("FOR_TESTER_AD_STATE", "load native ad single with result: $adUnitId $result")
        return result
    }
}
