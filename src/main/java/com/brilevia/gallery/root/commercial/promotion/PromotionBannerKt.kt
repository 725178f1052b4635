/*
 * Fills a layout with a banner promotion chosen from the default Realm. showBanner shows and
 * empties the container, builds a BannerPromotion, loads it only when pickPromotion returns a
 * promotion and adds it either way, registering empty loading callbacks.
 */
@file:JvmName("PromotionBannerKt")

package com.brilevia.gallery.root.commercial.promotion

import android.util.Log
import android.view.View
import android.widget.LinearLayout

import com.brilevia.gallery.root.commercial.BannerPromotion
import com.brilevia.gallery.root.commercial.pickPromotion
import com.brilevia.gallery.root.commercial.promotion_callback.AdsLoadingListener

import io.realm.Realm

/**
 * To display a banner promotion in the given layout.
 */
fun showBanner(layoutBanner: LinearLayout) {
    var realm: Realm? = null
    try {
        realm = Realm.getDefaultInstance()
        layoutBanner.visibility = View.VISIBLE
        //clear the the chid view.
        if (layoutBanner.childCount > 0) layoutBanner.removeAllViews()
        val banner = BannerPromotion(layoutBanner.context)
        val promotion = pickPromotion(layoutBanner.context, realm)
        //check the promotion is not null.
        if (promotion != null)  banner.loadBanner(promotion)
        layoutBanner.addView(banner)
        Log.e("showCustomBanner ","-------------- >>>..>>.")

        banner.setOnBannerAdsListener( object :
            AdsLoadingListener {
            override fun onLoadingStarted() {

            }
            override fun onLoadingFinished() {

            }
        })

    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // The Realm is closed on every path, including after an exception, which is only logged.
        realm?.close()
    }
}
