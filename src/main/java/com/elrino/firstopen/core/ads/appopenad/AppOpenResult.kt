package com.elrino.firstopen.core.ads.appopenad

import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Closed set of load outcomes, each pairing the network's ad object with its listener manager.
 */
sealed interface AppOpenResult {
    /*
    *
     admob app open ad with its listener manager
    * */
    data class AdmobAppOpen(
        val appOpenAd: AppOpenAd,
        val listenerManager: AppOpenListenerManager
    ) : AppOpenResult

    /*
    *
     Max app open ad with its listener manager
    * */
    data class MaxAppOpen(
        val appOpenAd: MaxAppOpenAd,
        val listenerManager: AppOpenListenerManager
    ) : AppOpenResult
}
