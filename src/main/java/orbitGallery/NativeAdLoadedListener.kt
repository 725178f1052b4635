/*
 * Inflates the native ad layout and fills it from the ad through populateNativeAdView. It then
 * makes that view the container's only child and shows the container.
 */
package orbitGallery

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.brilevia.gallery.R
import com.brilevia.gallery.root.commercial.populateNativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/** Shows a loaded native ad in the layout, in place of what it held. */
class NativeAdLoadedListener(private val layout: LinearLayout) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val adView = LayoutInflater.from(layout.context).inflate(R.layout.ads_native_google, null) as NativeAdView
        populateNativeAdView(nativeAd, adView)
        // Clearing first keeps repeated loads from stacking ad views.
        layout.removeAllViews()
        layout.addView(adView)
        layout.visibility = View.VISIBLE
    }
}
