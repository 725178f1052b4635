package com.elrino.firstopen.core.ads

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.elrino.firstopen.utils.FOLogger
import kotlinx.coroutines.launch

/**
 * Forwards show events from the ad library to the caller's lambdas.
 */
internal class ShowInterstitialAdCallback(
    private val activity: AppCompatActivity,
    private val ad: ApInterstitialAd?,
    private val onNextAction: () -> Unit,
    private val onAdImpression: () -> Unit,
    private val onAdClicked: () -> Unit,
    private val onAdClose: () -> Unit
) : ElrinoAdCallback() {
    // Called when the ad was closed
    override fun onAdDismissed() {
        // Closing and continuing the flow are separate events; closing only invokes onAdClose.
        onAdClose.invoke()
    }

    // Called when the ad was clicked
    override fun onAdClicked() {
        this.onAdClicked.invoke()
        FOLogger.debug("showInterstitialAd", "onAdClicked()")
    }

    // Called on ad impression
    override fun onAdImpression() {
        this.onAdImpression.invoke()
        FOLogger.debug("showInterstitialAd", "onAdImpression()")
    }

    // Called when the flow should go on after the ad
    override fun onNext() {
        this.onNextAction.invoke()
        FOLogger.debug("showInterstitialAd", "onNextAction()")
    }

    // Called when the ad failed to show
    override fun onAdFailedToShow(adError: ApAdError?) {
        // When showing fails, the same ad is shown again once the activity is resumed, without
        // onAdClose. If ad is null, nothing is launched and onNextAction alone runs.
        activity.lifecycleScope.launch {
            activity.runWhenResumed {
                InterstitialAdManager.showInterstitialAd(activity, ad, onAdClicked, onAdImpression, onNextAction) {}
            }
        }
    }
}
