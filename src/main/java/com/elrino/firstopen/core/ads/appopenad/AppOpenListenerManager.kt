package com.elrino.firstopen.core.ads.appopenad

/**
 * The listeners of one loaded app open ad; the ad's full-screen callback notifies them of each
 * event.
 */
class AppOpenListenerManager {
    private val listeners = mutableListOf<AppOpenListener>()

    fun addListener(listener: AppOpenListener) {
        listeners.add(listener)
    }

    fun notifyListeners(event: AppOpenEvent) {
        listeners.toList().forEach { event.deliver(it) }
    }

    // Hands each listener to an action that reads it itself (the show-failure error callback).
    fun notifyListeners(action: (AppOpenListener) -> Unit) {
        listeners.toList().forEach(action)
    }
}

/**
 * An app open ad event, delivered to each listener's matching callback.
 */
enum class AppOpenEvent(val deliver: (AppOpenListener) -> Unit) {
    SHOWN({ it.onAdShown() }),
    CLICKED({ it.onAdClicked() }),
    IMPRESSION({ it.onAdImpression() }),
    DISMISSED({ it.onAdDismissed() }),
    SHOW_FAILED({ it.onAdDismissed() }),
}
