/*
 * Handles the outcome of loading an AdMob app open ad. On a successful load it attaches a
 * full-screen content callback to the ad. That callback turns the AdMob click, dismiss,
 * failed-to-show and impression callbacks into notifications on an AppOpenListenerManager, using
 * AppOpenEvent values.
 */
package com.elrino.firstopen.core.ads.appopenad

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import Gallery.AppOpenErrorCallback

class AdmobAppOpenLoadCallback : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        throw NullPointerException()
    }

    /**
     * The SDK calls this with the loaded ad, and the callback is set on that ad before any show
     * attempt.
     */
    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        // no listener manager is attached to this callback
        val listenerManager: AppOpenListenerManager? = null

        // forwards click, dismiss, failed to show and impression events to the listeners
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                listenerManager!!.notifyListeners(AppOpenEvent.CLICKED)
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                listenerManager!!.notifyListeners(AppOpenEvent.DISMISSED)
            }

            // A failed show sends two notifications in fixed order: first an AppOpenErrorCallback
            // wrapping the AdMob error, then the SHOW_FAILED event.
            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                super.onAdFailedToShowFullScreenContent(error)
                with(listenerManager!!) {
                    notifyListeners(AppOpenErrorCallback(error, 1))
                    notifyListeners(AppOpenEvent.SHOW_FAILED)
                }
            }

            // Every override calls super before notifying listeners.
            override fun onAdImpression() {
                super.onAdImpression()
                listenerManager!!.notifyListeners(AppOpenEvent.IMPRESSION)
            }
        }
        throw NullPointerException()
    }
}
