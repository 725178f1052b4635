package com.ads.control.ads.wrapper

import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * A loaded interstitial of AdMob or AppLovin MAX.
 */
class ApInterstitialAd {
    var admobAd: InterstitialAd? = null
    var maxAd: MaxInterstitialAd? = null

    val isReady: Boolean
        get() = admobAd != null || maxAd?.isReady == true
}
