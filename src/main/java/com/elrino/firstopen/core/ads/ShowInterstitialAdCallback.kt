package com.elrino.firstopen.core.ads

import Gallery.InterstitialAdLauncher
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
    override fun b() {
        // Closing and continuing the flow are separate events; closing only invokes onAdClose.
        onAdClose.invoke()
    }

    // Called when the ad was clicked
    override fun a() {
        this.onAdClicked.invoke()
        FOLogger.debug("showInterstitialAd", "onAdClicked()")
    }

    // Called on ad impression
    override fun e() {
        this.onAdImpression.invoke()
        FOLogger.debug("showInterstitialAd", "onAdImpression()")
    }

    // Called when the flow should go on after the ad
    override fun j() {
        this.onNextAction.invoke()
        FOLogger.debug("showInterstitialAd", "onNextAction()")
    }

    // Called when the ad failed to show
    override fun d(adError: ApAdError?) {
        // When showing fails, the same ad is shown again through InterstitialAdLauncher, without
        // onAdClose. If ad is null, nothing is launched and no lambda fires from this path.
        activity.lifecycleScope.launch {
            this@ShowInterstitialAdCallback.ad?.InterstitialAdLauncher(
                activity = this@ShowInterstitialAdCallback.activity,
                onAdImpression = this@ShowInterstitialAdCallback.onAdImpression,
                onAdClicked = this@ShowInterstitialAdCallback.onAdClicked,
                onNextAction = this@ShowInterstitialAdCallback.onNextAction,
            )
        }
    }
}
