package com.ads.control.ads.wrapper

import com.google.android.gms.ads.nativead.NativeAd

/**
 * A loaded native ad and the layout it is shown in.
 */
class ApNativeAd(var layoutId: Int, var admobNativeAd: NativeAd?)
