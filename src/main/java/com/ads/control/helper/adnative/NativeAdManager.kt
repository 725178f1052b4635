/*
 * Loads a single AdMob native ad and suspends until it loads or fails. Each call builds its own
 * callback manager. That manager chains LoadNativeAdCallback, which resumes the coroutine, with
 * the caller's listeners, and AdMob's loader events are routed into this chain.
 */
package com.ads.control.helper.adnative

import android.content.Context

import com.ads.control.ads.ElrinoAd
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.billing.AppPurchase
import com.ads.control.event.AperoLogEventManager
import com.ads.control.funtion.AdType
import com.ads.control.helper.adnative.params.NativeResult
import com.ads.control.listener.ElrinoAdCallbackManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

import kotlinx.coroutines.suspendCancellableCoroutine

object NativeAdManager {
    /**
     * Loads one native ad of adUnitId through AdMob and returns its result; the ad's events reach
     * adCallbackManager's listeners. A high-floor load keeps its failure from them, as a fallback
     * follows. Nothing is requested for a purchased app.
     */
    suspend fun loadAd(
        context: Context,
        adCallbackManager: ElrinoAdCallbackManager,
        layoutId: Int,
        adUnitId: String,
        isHighFloor: Boolean
    ): NativeResult = suspendCancellableCoroutine { continuation ->
        val manager = ElrinoAdCallbackManager().apply { addAdCallback(adCallbackManager.invokeListenerAdCallback()) }
        val listener = manager.invokeListenerAdCallback(
            LoadNativeAdCallback(System.currentTimeMillis(), continuation, manager, adUnitId), isHighFloor
        )
        // Requests only when mediationProvider is 0 and the app is not purchased. Otherwise no
        // callback fires, so the coroutine stays suspended until it is cancelled.
        if (ElrinoAd.getInstance().adConfig.mediationProvider == 0 && !AppPurchase.getInstance().isPurchased) {
            // Each loaded ad is wrapped with the given layoutId and tagged with adUnitId before it
            // reaches the listeners.
            val adLoader = AdLoader.Builder(context, adUnitId)
                .forNativeAd { listener.onNativeAdLoaded(ApNativeAd(layoutId, it).also { ad -> ad.adUnitId = adUnitId }) }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) = listener.onAdFailedToLoad(ApAdError(error))
                    override fun onAdClicked() = listener.onAdClicked()
                    override fun onAdImpression() = listener.onAdImpression()
                }).build()
            AperoLogEventManager.logRequest(context, adUnitId, AdType.NATIVE)
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }
}
