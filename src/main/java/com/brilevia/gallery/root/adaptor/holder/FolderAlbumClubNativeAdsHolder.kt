/*
 * Caches an ad row for the folder list: the row layout, a linear container, and a com.facebook.ads
 * NativeAdLayout that is the host for a native ad view.
 */
package com.brilevia.gallery.root.adaptor.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R
import com.facebook.ads.NativeAdLayout

class FolderAlbumClubNativeAdsHolder(view: View) : RecyclerView.ViewHolder(view){

    val adRow = view.findViewById<RelativeLayout>(R.id.layoutRowAds)

    val adContainer = view.findViewById<LinearLayout>(R.id.layoutAdsContainer)
    val nativeAd = view.findViewById<NativeAdLayout>(R.id.nativeAdsContainer)

}
