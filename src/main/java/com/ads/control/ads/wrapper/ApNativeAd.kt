package com.ads.control.ads.wrapper

import com.google.android.gms.ads.nativead.NativeAd

/**
 * A loaded native ad, the layout it is shown in and the ad unit it came from.
 */
class ApNativeAd(var layoutId: Int, var admobNativeAd: NativeAd?) {
    var adUnitId: String? = null
}
