/*
 * Loads AdMob interstitials with fallback across one, two or three ad unit ids, then shows a
 * loaded ad with its full-screen events routed to a ShowInterstitialAdCallback. loadAd turns the
 * AdMob load callback into a suspending call that resumes with the ad or null, and the fallback
 * paths wrap it in per-attempt limits and, for three ids, an overall time limit.
 * loadInterstitialAd returns the first ad that loads, or null, and that result is meant to be
 * passed to showInterstitialAd.
 */
package com.elrino.firstopen.core.ads

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import com.elrino.firstopen.utils.FOLogger
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal object InterstitialAdManager {
    /**
     * Cap for each attempt; the three-id path may shrink later attempts below it.
     */
    private const val singleLoadTimeoutMillis = 30_000L

    /**
     * Budget shared by all three attempts, used by the three-id path only.
     */
    private const val totalLoadTimeoutMillis = 60_000L

    internal fun showInterstitialAd(
        activity: AppCompatActivity,
        ad: ApInterstitialAd?,
        onAdClicked: () -> Unit,
        onAdImpression: () -> Unit,
        onNextAction: () -> Unit,
        onAdClose: () -> Unit
    ) {
        // Forwards AdMob's full-screen events to the caller's lambdas; on dismissal the listener
        // below runs onAdClose first and then onNextAction.
        val callback = ShowInterstitialAdCallback(
            activity = activity,
            ad = ad,
            onNextAction = onNextAction,
            onAdImpression = onAdImpression,
            onAdClicked = onAdClicked,
            onAdClose = onAdClose,
        )

        // With no ad the flow continues at once, so onNextAction still runs but onAdClose,
        // onAdClicked and onAdImpression never do.
        if (ad == null) {
            onNextAction.invoke()
            return
        }

        activity.lifecycleScope.launch {
            ad.admobAd?.apply {
                // The listener must be set before show so that impression, click, failure and
                // dismissal events from this display reach the callback; a failed show goes to
                // onAdFailedToShow, which schedules another showing once the activity is resumed.
                fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdClicked() = callback.onAdClicked()
                    override fun onAdImpression() = callback.onAdImpression()
                    override fun onAdFailedToShowFullScreenContent(error: AdError) = callback.onAdFailedToShow(ApAdError(error))
                    override fun onAdDismissedFullScreenContent() {
                        callback.onAdDismissed()
                        callback.onNext()
                    }
                }
            }?.show(activity)
        }
    }

    /**
     * Loads one interstitial through AdMob; the callback resumes with the ad, or with null when
     * the load fails.
     */
    private suspend fun loadAd(context: Context, adUnitId: String): ApInterstitialAd? =
        suspendCancellableCoroutine { continuation ->
            val callback = LoadInterstitialAdCallback(adUnitId, continuation)
            InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) = callback.onInterstitialLoaded(ApInterstitialAd().apply { admobAd = ad })
                override fun onAdFailedToLoad(error: LoadAdError) = callback.onAdFailedToLoad(ApAdError(error))
            })
        }

    /**
     * withTimeoutOrNull cancels the pending load after 30 seconds and returns null, so callers
     * cannot tell a timeout from a load failure.
     */
    private suspend fun loadAdWithTimeout(
        context: Context,
        adUnitId: String,
    ) = withTimeoutOrNull(singleLoadTimeoutMillis) {
        loadAd(
            context = context,
            adUnitId = adUnitId,
        )
    }

    private suspend fun loadInterstitialAdTripleIds(
        context: Context,
        highPriorityAdUnitId: String,
        mediumPriorityAdUnitId: String,
        lowPriorityAdUnitId: String
    ): ApInterstitialAd? {
        FOLogger.debug("loadInterstitial", "loadInterstitialAdTripleIds")
        val startTime = System.currentTimeMillis()
        // Try to load with highPriorityAdUnitId
        val firstTrial = this.loadAdWithTimeout(
            context = context,
            adUnitId = highPriorityAdUnitId,
        )
        if (firstTrial != null) return firstTrial

        // Try to load with mediumPriorityAdUnitId
        val remainingTimeForTrial2 = minOf(
            totalLoadTimeoutMillis - (System.currentTimeMillis() - startTime),
            singleLoadTimeoutMillis,
        )
        // Example: if the first attempt times out at 30000 ms, the second gets minOf(60000 -
        // 30000, 30000) = 30000 ms.
        val secondTrial = withTimeoutOrNull(remainingTimeForTrial2) {
            loadAd(
                context = context,
                adUnitId = mediumPriorityAdUnitId,
            )
        }
        if (secondTrial != null) return secondTrial

        // Try to load with lowPriorityAdUnitId
        val remainingTimeForTrial3 = minOf(
            totalLoadTimeoutMillis - (System.currentTimeMillis() - startTime),
            singleLoadTimeoutMillis,
        )
        // If the first two attempts both time out, elapsed time is about 60000 ms, so the budget
        // is minOf(0, 30000) = 0 and withTimeoutOrNull returns null without loading. If they fail
        // fast, say after 15000 ms, this attempt gets the full 30000 ms.
        return withTimeoutOrNull(remainingTimeForTrial3) {
            loadAd(
                context = context,
                adUnitId = lowPriorityAdUnitId,
            )
        }
    }

    /**
     * Tries the high-priority id and then the low-priority one, each with its own 30-second limit
     * and no shared budget, so the chain can take about 60 seconds.
     */
    private suspend fun loadInterstitialAdDoubleIds(
        context: Context,
        highPriorityAdUnitId: String,
        lowPriorityAdUnitId: String
    ): ApInterstitialAd? {
        FOLogger.debug("loadInterstitial", "loadInterstitialAdDoubleIds")
        // Try to load with highPriorityAdUnitId
        val firstTrial = this.loadAdWithTimeout(
            context = context,
            adUnitId = highPriorityAdUnitId,
        )

        if (firstTrial != null) return firstTrial

        return this.loadAdWithTimeout(
            context = context,
            adUnitId = lowPriorityAdUnitId,
        )
    }

    internal suspend fun loadInterstitialAd(
        activity: AppCompatActivity,
        id: AdUnitId
    ): ApInterstitialAd? {
        // Covers the three AdUnitId subtypes and returns null when every id tried fails or times
        // out.
        return when (id) {
            is AdUnitId.AdUnitIdSingle -> {
                loadAdWithTimeout(
                    context = activity,
                    adUnitId = id.adUnitId,
                )
            }

            is AdUnitId.AdUnitIdDouble -> {
                loadInterstitialAdDoubleIds(
                    context = activity,
                    highPriorityAdUnitId = id.adUnitIdHighPriority,
                    lowPriorityAdUnitId = id.adUnitIdLowPriority,
                )
            }

            is AdUnitId.AdUnitIdTriple -> {
                loadInterstitialAdTripleIds(
                    context = activity,
                    highPriorityAdUnitId = id.adUnitIdHighPriority,
                    mediumPriorityAdUnitId = id.adUnitIdMediumPriority,
                    lowPriorityAdUnitId = id.adUnitIdLowPriority,
                )
            }
        }
    }
}
