/*
 * Two helpers for Google Mobile Ads. One sizes an anchored adaptive banner to the full screen
 * width. The other fills a NativeAdView's asset views from a loaded NativeAd, hides optional
 * assets the ad lacks, and then binds the ad.
 */
package com.brilevia.gallery.root.commercial

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.brilevia.gallery.R
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

fun Activity.getAdaptiveAdSize(): AdSize {
    val display = windowManager.defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)

    val widthPixels = outMetrics.widthPixels.toFloat()
    val density = outMetrics.density

    // The adaptive size API takes a width in dp, so pixels are divided by density. For example,
    // 1080 px at density 2.75 is 392.7, which truncates to 392 dp.
    val adWidth = (widthPixels / density).toInt()

    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
}


fun populateNativeAdView(
    nativeAd: NativeAd,
    adView: NativeAdView
) {

    // Registering each child as an asset view lets the SDK attribute clicks and impressions to it.
    // The inflated layout must contain all six ids, or the casts and !! below throw.
    adView.headlineView = adView.findViewById<AppCompatTextView>(R.id.adHeadline)
    adView.bodyView = adView.findViewById<AppCompatTextView>(R.id.adBody)
    adView.callToActionView = adView.findViewById<AppCompatButton>(R.id.adCallToAction)
    adView.iconView = adView.findViewById<AppCompatImageView>(R.id.adAppIcon)
    adView.priceView = adView.findViewById<AppCompatTextView>(R.id.adPrice)
    adView.starRatingView = adView.findViewById<RatingBar>(R.id.adStars)

    (adView.headlineView as TextView).text = nativeAd.headline
    (adView.bodyView as TextView).text = nativeAd.body
    (adView.callToActionView as Button).text = nativeAd.callToAction


    // A missing icon collapses its space with GONE, while a missing price or rating uses INVISIBLE
    // so the layout keeps its shape.
    if (nativeAd.icon == null) {
        adView.iconView!!.visibility = View.GONE
    } else {
        (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
        adView.iconView!!.visibility = View.VISIBLE
    }

    if (nativeAd.price == null) {
        adView.priceView!!.visibility = View.INVISIBLE
    } else {
        adView.priceView!!.visibility = View.VISIBLE
        (adView.priceView as TextView).text = nativeAd.price
    }


    if (nativeAd.starRating == null) {
        adView.starRatingView!!.visibility = View.INVISIBLE
    } else {
        (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
        adView.starRatingView!!.visibility = View.VISIBLE
    }

    // Binding comes last because the SDK reads the asset views that were registered above.
    adView.setNativeAd(nativeAd)
}
