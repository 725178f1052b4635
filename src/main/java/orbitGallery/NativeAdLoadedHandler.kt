package orbitGallery

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.nativead.NativeAd

/** A loaded native ad goes into the layout, unless the activity has gone meanwhile. */
class NativeAdLoadedHandler(private val activity: Activity, private val layout: LinearLayout?) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        if (activity.isFinishing || activity.isDestroyed) {
            nativeAd.destroy()
            return
        }
        NativeAdLoadedListener(layout ?: return).onNativeAdLoaded(nativeAd)
    }
}
