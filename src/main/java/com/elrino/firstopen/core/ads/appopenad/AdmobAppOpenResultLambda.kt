/*
 * Function object that takes an AppOpenListener and constructs an AppOpenResult.AdmobAppOpen from
 * the AdMob ad and listener manager it holds.
 */
package com.elrino.firstopen.core.ads.appopenad

import com.google.android.gms.ads.appopen.AppOpenAd

internal class AdmobAppOpenResultLambda(val appOpenAd: AppOpenAd, val listenerManager: AppOpenListenerManager) :
    (AppOpenListener) -> Unit {
    override fun invoke(p1: AppOpenListener) {
        AppOpenResult.AdmobAppOpen(
            appOpenAd = appOpenAd,
            listenerManager = listenerManager
        )
    }
}
