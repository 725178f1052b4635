/*
 * Shows an adaptive banner only after it loads. On success the container is emptied, made visible
 * and given the AdView. On failure the error is logged, the container is emptied and BannerFail is
 * told so the caller can fall back.
 */
package com.brilevia.gallery.root.commercial

import android.util.Log
import android.view.View
import android.widget.LinearLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class GoogleAdaptiveBannerListener(
    val layout: LinearLayout,
    val adView: AdView,
    val fail: BannerFail
) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
        super.onAdFailedToLoad(loadAdError)
        Log.e("onAdFailedToLoad", loadAdError?.message.toString())
        layout.removeAllViews()
        fail.onFailed()
    }


    override fun onAdLoaded() {
        super.onAdLoaded()
        // Clearing first keeps a second load from adding the same AdView again, which would throw
        // because a view can have only one parent.
        layout.removeAllViews()
        layout.visibility = View.VISIBLE
        layout.addView(adView)
    }


}
