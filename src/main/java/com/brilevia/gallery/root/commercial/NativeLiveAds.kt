/*
 * Binds loaded native ads from two SDKs into on-screen views. For the Facebook ad, it inflates a
 * fresh layout into the given NativeAdLayout, adds the AdChoices view, fills in the texts and
 * registers the views that take clicks. For the AdMob ad, it tells the NativeAdView which child
 * views hold which assets, fills them in, hides the icon and rating when the ad lacks them, and
 * only then hands the ad to the view. The two functions share no state and can be called
 * independently.
 */
package com.brilevia.gallery.root.commercial

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brilevia.gallery.R
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAdView

fun fillFacebookAdLayout(
    nativeAd: NativeAd,
    nativeAdLayout: NativeAdLayout
) {

    // Releases any earlier view registration of this ad, so the registerViewForInteraction call at
    // the end starts clean.
    nativeAd.unregisterView()

    //init layout
    val inflater = LayoutInflater.from(nativeAdLayout.context)
    // Inflated with attachToRoot false and then added explicitly; nothing removes older children,
    // so calling this twice on the same layout stacks a second ad view.
    val adViewLayout = inflater
        .inflate(R.layout.advertisement_native_facebook, nativeAdLayout, false) as LinearLayout
    nativeAdLayout.addView(adViewLayout)

    //adchoices
    try {
        // If the container id is absent, the call on the null result throws, and the catch lets
        // the rest of the ad render without AdChoices.
        val adChoicesContainer = adViewLayout.findViewById<LinearLayout>(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(nativeAdLayout.context, nativeAd, nativeAdLayout)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)
    } catch (e: NullPointerException) {
        e.printStackTrace()
    }

    //create native UI using the ad metadata
    val nativeAdIcon = adViewLayout.findViewById<MediaView>(R.id.native_ad_icon)
    val nativeAdTitle = adViewLayout.findViewById<TextView>(R.id.native_ad_title)
    val nativeAdMedia = adViewLayout.findViewById<MediaView>(R.id.native_ad_media)
    val nativeAdBody = adViewLayout.findViewById<TextView>(R.id.native_ad_body)
    val nativeAdSocialContext = adViewLayout.findViewById<TextView>(R.id.native_ad_sponsored_label)
    val nativeAdCallToAction = adViewLayout.findViewById<Button>(R.id.native_ad_call_to_action)

    //set the ad texts and the call-to-action button
    nativeAdTitle.text = nativeAd.advertiserName
    nativeAdBody.text = nativeAd.adBodyText
    // INVISIBLE rather than GONE keeps the button's space in the layout; its text is set even when
    // hidden.
    nativeAdCallToAction.visibility =
        if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
    nativeAdCallToAction.text = nativeAd.adCallToAction
    nativeAdSocialContext.text = nativeAd.sponsoredTranslation

    //register native ad view with native ad instance
    val clickableViews: MutableList<View> = ArrayList()
    clickableViews.add(nativeAdTitle)
    clickableViews.add(nativeAdCallToAction)
    nativeAd.registerViewForInteraction(
        adViewLayout, nativeAdMedia, nativeAdIcon, clickableViews
    )

}
fun bindAdMobView(
    ad: com.google.android.gms.ads.nativead.NativeAd, view: NativeAdView) {
    val vc = ad.mediaContent?.videoController
    if (vc != null) {
        vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {

        }
    }

    val iAdMedia = view.findViewById<com.google.android.gms.ads.nativead.MediaView>(R.id.ad_media)
    // Every asset view is assigned to the NativeAdView before setNativeAd at the end, so the SDK
    // knows which child shows which asset.
    view.mediaView = iAdMedia
    view.headlineView = view.findViewById<AppCompatTextView>(R.id.ad_headline)
    view.bodyView = view.findViewById<AppCompatTextView>(R.id.ad_body)
    view.callToActionView = view.findViewById<AppCompatButton>(R.id.ad_call_to_action)
    view.iconView = view.findViewById<AppCompatImageView>(R.id.ad_app_icon)
    view.priceView = view.findViewById<AppCompatTextView>(R.id.ad_price)
    view.starRatingView = view.findViewById<RatingBar>(R.id.ad_stars)

    // These assets aren't guaranteed to be in every NativeAd, so it's important to
    // check before trying to display them.

    (view.headlineView as TextView).text = ad.headline
    (view.bodyView as TextView).text = ad.body
    (view.callToActionView as Button).text = ad.callToAction

    // GONE removes the icon's space entirely when the ad carries no icon.
    if (ad.icon == null) {
        view.iconView.visibility = View.GONE
    } else {
        (view.iconView as ImageView).setImageDrawable(ad.icon.drawable)
        view.iconView.visibility = View.VISIBLE
    }
    if (ad.starRating == null) {
        view.starRatingView.visibility = View.GONE
    } else {
        (view.starRatingView as RatingBar).rating = ad.starRating!!.toFloat()
        view.starRatingView.visibility = View.VISIBLE
    }
  // Called last, after all views are assigned and filled.
  view.setNativeAd(ad)

}
