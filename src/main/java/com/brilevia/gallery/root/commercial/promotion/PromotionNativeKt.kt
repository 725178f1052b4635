/*
 * Shows a native promotion in a container, adding the view only once loading reports it has
 * started. The default Realm is opened with use, so it is closed when the block ends, after
 * pickPromotion and loadAds have been called.
 */
@file:JvmName("PromotionNativeKt")

package com.brilevia.gallery.root.commercial.promotion

import android.util.Log
import android.view.View
import android.widget.LinearLayout

import com.brilevia.gallery.root.commercial.NativeAds
import com.brilevia.gallery.root.commercial.pickPromotion
import com.brilevia.gallery.root.commercial.promotion_callback.AdsLoadingListener

import io.realm.Realm

/**
 * To display a native promotion in the given layout once it has loaded.
 */
fun showNativeAds(layoutAdsContainer: LinearLayout) {

    layoutAdsContainer.visibility = View.VISIBLE

    //clear the the chid view.
    if (layoutAdsContainer.childCount > 0) layoutAdsContainer.removeAllViews()
    Log.e("NativeCustom", "----------NativeCustom-------")
    Realm.getDefaultInstance().use { realm ->


        val nativeAd  = NativeAds(layoutAdsContainer.context)


        //listener to detect the end of the load.
        nativeAd.setOnNativeAdsListener(object : AdsLoadingListener {
            override fun onLoadingStarted() {
                Log.e("onError", "----------NativeCustom-------onLoaded")
                layoutAdsContainer.addView(nativeAd)
            }
            override fun onLoadingFinished() {
                Log.e("onError", "---------NativeCustom--------onFailedAds")
            }
        })

        // With no promotion, loadAds is skipped and the container stays visible but empty.
        pickPromotion(layoutAdsContainer.context, realm)?.let { promotion ->
            nativeAd.loadAds(promotion)
            Log.e("it", "----------NativeCustom-------"+promotion.description)
        }


    }

}
