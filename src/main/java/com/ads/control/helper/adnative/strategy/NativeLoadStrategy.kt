/*
 * Base class for native ad load strategies. Subclasses pick the ad units in load and call loadAd.
 * loadAd sets loading, runs NativeAdManager.loadAd on the main dispatcher with this strategy's
 * callback manager, clears loading, and logs the outcome.
 */
package com.ads.control.helper.adnative.strategy

import android.content.Context
import android.util.Log

import androidx.annotation.LayoutRes

import com.ads.control.helper.adnative.NativeAdManager
import com.ads.control.helper.adnative.params.NativeResult
import com.ads.control.listener.ElrinoAdCallbackManager

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class NativeLoadStrategy {
    /**
     * Created on first access under a lock, and passed to every loadAd call made by this strategy.
     */
    val callbackManager: ElrinoAdCallbackManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ElrinoAdCallbackManager()
    }

    /**
     * True while a loadAd call is between its start and its result.
     */
    val loading = AtomicBoolean()

    abstract suspend fun load(context: Context): NativeResult

    protected suspend fun loadAd(
        context: Context,
        adUnitId: String,
        @LayoutRes layoutId: Int,
        highFloor: Boolean
    ): NativeResult {
        loading.compareAndSet(false, true)

        Log.i("FOR_TESTER_AD_STATE", "Ad with id(${adUnitId}) starting load ad ...")

        // The native ad is loaded on the main thread
        val result = withContext(Dispatchers.Main) {
            NativeAdManager.loadAd(
                context = context,
                adCallbackManager = callbackManager,
                layoutId = layoutId,
                adUnitId = adUnitId,
                isHighFloor = highFloor
            )
        }

        loading.compareAndSet(true, false)

        when (result) {
            is NativeResult.Loaded -> Log.i("FOR_TESTER_AD_STATE", "Ad with id(${adUnitId}) has loaded with result: $result")
            is NativeResult.FailToLoad -> Log.i("FOR_TESTER_AD_STATE", "Ad with id(${adUnitId}) has load error with result: $result")
        }

        // The result is returned unchanged, whether it loaded or failed.
        return result
    }
}
