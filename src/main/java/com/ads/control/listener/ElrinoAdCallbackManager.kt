/*
 * Fans ad events out from one optional direct callback to a set of registered ElrinoAdCallback
 * listeners. invokeListenerAdCallback returns an adapter that handles each overridden event in two
 * steps. It first calls the direct callback, if one was given, and then sends the same event to
 * every registered listener. Listeners are stored in a CopyOnWriteArrayList, so adding or removing
 * one during a dispatch leaves the running loop on its snapshot.
 */
package com.ads.control.listener

import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.ads.wrapper.ApNativeAd
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tạo lớp quản lý xử lý các phiên bản của ElrinoAdCallback
 */
class ElrinoAdCallbackManager {
    private val listeners = CopyOnWriteArrayList<ElrinoAdCallback>()

    /**
     * The receiver lambda lets callers write dispatchToListeners { onAdShown() }, and that call
     * runs on each listener in the order they were added.
     */
    fun dispatchToListeners(onCallback: ElrinoAdCallback.() -> Unit) {
        listeners.forEach { it.onCallback() }
    }

    fun addAdCallback(adCallback: ElrinoAdCallback) {
        // The contains check makes a second add of the same callback a no-op, so that callback
        // still receives each event once.
        if (!listeners.contains(adCallback)) {
            listeners.add(adCallback)
        }
    }

    fun removeAdCallback(adCallback: ElrinoAdCallback) {
        if (listeners.contains(adCallback)) {
            listeners.remove(adCallback)
        }
    }

    /**
     * Custom xử lý truyền callback wrapper
     */
    @JvmOverloads
    fun invokeListenerAdCallback(
        adCallback: ElrinoAdCallback? = null,
        silentFailures: Boolean = false // true -> tắt event load fail
    ): ElrinoAdCallback {
        return object : ElrinoAdCallback() {
            override fun onAdClicked() {
                adCallback?.onAdClicked()
                dispatchToListeners { onAdClicked() }
            }

            override fun onAdDismissed() {
                adCallback?.onAdDismissed()
                dispatchToListeners { onAdDismissed() }
            }

            override fun onAdFailedToLoad(error: ApAdError?) {
                adCallback?.onAdFailedToLoad(error)

                // With silentFailures true, load failures reach only the direct callback. For
                // example, invokeListenerAdCallback(cb, true) notifies cb but no registered
                // listener, while show failures and every other event still dispatch.
                if (!silentFailures) dispatchToListeners { onAdFailedToLoad(error) }
            }

            override fun onAdFailedToShow(error: ApAdError?) {
                adCallback?.onAdFailedToShow(error)
                dispatchToListeners { onAdFailedToShow(error) }
            }

            override fun onAdImpression() {
                adCallback?.onAdImpression()
                dispatchToListeners { onAdImpression() }
            }

            override fun onAdLoaded() {
                adCallback?.onAdLoaded()
                dispatchToListeners { onAdLoaded() }
            }

            override fun onInterstitialLoaded(interstitialAd: ApInterstitialAd?) {
                adCallback?.onInterstitialLoaded(interstitialAd)
                dispatchToListeners { onInterstitialLoaded(interstitialAd) }
            }

            override fun onAdShown() {
                adCallback?.onAdShown()
                dispatchToListeners { onAdShown() }
            }

            override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                adCallback?.onNativeAdLoaded(nativeAd)
                dispatchToListeners { onNativeAdLoaded(nativeAd) }
            }

            override fun onNext() {
                adCallback?.onNext()
                dispatchToListeners { onNext() }
            }
        }
    }
}
