/*
 * Turns native ad load callbacks into the result of a suspended coroutine: the load event or the
 * failure event resumes the waiting continuation with a NativeResult, but only if its job is still
 * active.
 */
package com.ads.control.helper.adnative

import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.helper.resumeIfActive
import com.ads.control.helper.adnative.params.NativeResult
import com.ads.control.listener.ElrinoAdCallbackManager

import kotlinx.coroutines.CancellableContinuation

class LoadNativeAdCallback(
    private val startTime: Long,
    private val continuation: CancellableContinuation<NativeResult>,
    private val manager: ElrinoAdCallbackManager,
    private val message: String
) : ElrinoAdCallback() {
    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
        // Load time is counted from startTime. For example, a request started at 1000 ms and
        // loaded at 1850 ms reports 850.
        continuation.resumeIfActive(
            NativeResult.Loaded(
                System.currentTimeMillis() - startTime,
                nativeAd,
                manager
            )
        )
    }

    /**
     * The constructor's message travels with the error, and NativeAdManager passes the ad unit id
     * here.
     */
    override fun onAdFailedToLoad(adError: ApAdError?) {
        continuation.resumeIfActive(
            NativeResult.FailToLoad(
                adError,
                message
            )
        )
    }
}
