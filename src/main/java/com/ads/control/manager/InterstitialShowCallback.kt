/*
 * Turns ElrinoAdCallback events from showing an interstitial into the caller's lambdas. Clicks,
 * impressions, dismissal and onNext each invoke the matching action. A show failure does not call
 * onNext directly. Instead it launches showInterstitialAfterError in the host activity's
 * lifecycleScope with the same ad and the click, impression and next actions, so that work is
 * cancelled if the activity is destroyed.
 */
package com.ads.control.manager

import Gallery.showInterstitialAfterError
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.ads.control.ads.ElrinoAd
import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApInterstitialAd
import kotlinx.coroutines.launch

/**
 * Events not overridden here keep ElrinoAdCallback's own behavior.
 */
class InterstitialShowCallback(
    private val hostActivity: ComponentActivity,
    private val apInterstitialAd: ApInterstitialAd?,
    private val onNextAction: () -> Unit,
    private val onImpressionAction: () -> Unit,
    private val onClickedAction: () -> Unit,
    private val onDismissAction: () -> Unit
) : ElrinoAdCallback() {
    override fun onAdClicked() {
        onClickedAction.invoke()
        Log.d("showInterstitialAd", "onAdClicked()")
    }

    override fun onAdDismissed() {
        onDismissAction.invoke()
    }

    override fun onAdFailedToShow(error: ApAdError?) {
        hostActivity.lifecycleScope.launch {
            showInterstitialAfterError(
                hostActivity,
                apInterstitialAd,
                onClickedAction,
                onImpressionAction,
                onNextAction
            )
        }
    }

    override fun onAdImpression() {
        onImpressionAction.invoke()
        val isTester = ElrinoAd.getInstance().isShowMessageTester
        // The toast prefers the Admob ad unit ID and falls back to the MAX one. If neither ad
        // exists, the concatenation shows the text "null".
        if (isTester) Toast.makeText(
            hostActivity,
            "Show inter : " + (apInterstitialAd?.admobAd?.adUnitId
                ?: apInterstitialAd?.maxAd?.adUnitId), Toast.LENGTH_SHORT
        ).show()
        Log.d("showInterstitialAd", "onAdImpression()")
    }

    override fun onNext() {
        onNextAction.invoke()
        Log.d("showInterstitialAd", "onNextAction()")
    }
}
