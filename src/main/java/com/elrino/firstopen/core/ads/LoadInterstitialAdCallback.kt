/*
 * Bridges the ad library's load callbacks to a suspended coroutine, resuming it once with either
 * the loaded ad or null.
 */
package com.elrino.firstopen.core.ads

import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.elrino.firstopen.utils.FOLogger
import kotlinx.coroutines.CancellableContinuation

internal class LoadInterstitialAdCallback(
    private val tag: String,
    private val continuation: CancellableContinuation<ApInterstitialAd?>
) : ElrinoAdCallback() {
    // Called when the ad failed to load
    override fun onAdFailedToLoad(error: ApAdError?) {
        FOLogger.debug("loadInterstitial", "$tag onAdFailedToLoad")
        // Failure resumes with a null value rather than an exception, so the caller's fallback
        // moves on to its next ad unit.
        continuation.resumeSafely(Result.success(null))
    }

    // Called when the interstitial ad was loaded
    override fun onInterstitialLoaded(interstitialAd: ApInterstitialAd?) {
        FOLogger.debug("loadInterstitial", "$tag inters inters loaded")
        continuation.resumeSafely(Result.success(interstitialAd))
    }
}
