/*
 * Logs native banner load results and reports failures through BannerFail. A successful load is
 * only logged, so showing the ad is left to whoever set it up.
 */
package com.brilevia.gallery.root.commercial

import android.util.Log

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class MBannerNativeAdmobListener(val fail: BannerFail) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Log.e("mBannerNativeAdmob ", "mBannerNativeAdmob " + loadAdError)
        fail.onFailed();
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.e("mBannerNativeAdmob ", "mBannerNativeAdmob onAdLoaded")
    }

}
