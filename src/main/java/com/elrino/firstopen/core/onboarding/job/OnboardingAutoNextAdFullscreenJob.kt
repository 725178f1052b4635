/*
 * Tracks whether a lifecycle owner is paused and reacts to each change. Pausing calls
 * cancelAutoNext and resuming calls scheduleNextAd. scheduleNextAd returns early while paused or
 * once isAdLoaded is set. A separate ad callback only logs load and show failures, impressions and
 * clicks under TAG.
 */
package com.elrino.firstopen.core.onboarding.job

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.elrino.firstopen.utils.FOLogger

class OnboardingAutoNextAdFullscreenJob {

    companion object {
        private const val TAG = "OnboardingAutoNextAdFullscreenJob"
    }

    private val nativeAdCallback = object : ElrinoAdCallback() {

        override fun onAdFailedToLoad(adError: ApAdError?) {
            FOLogger.debug(TAG, "onAdFailedToLoad()")
        }

        override fun onAdFailedToShow(adError: ApAdError?) {
            FOLogger.debug(TAG, "onAdFailedToShow()")
        }

        override fun onAdImpression() {
            FOLogger.debug(TAG, "onAdImpression()")
        }

        override fun onAdClicked() {
            FOLogger.debug(TAG, "onAdClicked()")
        }
    }

    /**
     * Only ON_PAUSE and ON_RESUME change state, by assigning isPaused, whose setter does the
     * cancel or reschedule; other events, ON_DESTROY included, do nothing.
     */
    private val lifecycleEventObserver = object : LifecycleEventObserver {

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                }

                Lifecycle.Event.ON_RESUME -> {
                    isPaused = false
                }

                Lifecycle.Event.ON_PAUSE -> {
                    isPaused = true
                }

                else -> {}
            }
        }
    }

    private var isAdLoaded: Boolean = false

    /**
     * Every assignment triggers its action, even when the value is unchanged: true calls
     * cancelAutoNext, false calls scheduleNextAd.
     */
    var isPaused = false
        set(value) {
            field = value

            if (value) {
                cancelAutoNext()
            } else {
                scheduleNextAd()
            }
        }

    /**
     * Locks on this job instance.
     */
    @Synchronized
    fun scheduleNextAd() {
        if (isPaused) {
            return
        }

        if (isAdLoaded) {
            return
        }
    }

    fun cancelAutoNext() {

    }

    interface AutoNextAdCallback {
        fun onAutoNext()
    }
}
