/*
 * Holds a loaded app-open ad from either AdMob or AppLovin MAX, each paired with its
 * AppOpenListenerManager, so a when over the result covers both cases.
 */
package com.ads.control.ads.appopenad

import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.elrino.firstopen.core.ads.appopenad.AppOpenListenerManager

sealed interface AppOpenResult {
    data class AdmobAppOpen(
        val appOpenAd: AppOpenAd,
        val listenerManager: AppOpenListenerManager
    ) : AppOpenResult

    data class MaxAppOpen(
        val appOpenAd: MaxAppOpenAd,
        val listenerManager: AppOpenListenerManager
    ) : AppOpenResult
}
