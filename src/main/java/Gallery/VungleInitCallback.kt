/*
 * Handles the two outcomes of Vungle initialization for a VungleRtbNativeAd. a builds a NativeAd
 * and a MediaView, stores them on the ad, applies the options and any watermark, and starts
 * loading. b logs the AdError and passes it to the ad's c.onFailure.
 */
package Gallery

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.ads.mediation.vungle.VungleInitializer
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.ads.mediation.vungle.rtb.VungleRtbNativeAd
import com.google.android.gms.ads.AdError
import com.vungle.ads.NativeAd
import com.vungle.ads.internal.ui.view.MediaView

class VungleInitCallback(
    val nativeAd: VungleRtbNativeAd,
    val context: Context,
    val placementId: String,
    val adOptionsPosition: Int,
    val watermark: String?
) : VungleInitializer.VungleInitializationListener {

    override fun a() {
        nativeAd.f = NativeAd(context, placementId)
        nativeAd.f.setAdOptionsPosition(adOptionsPosition)
        // The native ad registers itself as listener, so load events return to the object that
        // holds the NativeAd.
        nativeAd.f.setAdListener(nativeAd)
        nativeAd.g = MediaView(context)
        // TextUtils.isEmpty is true for both null and empty strings, so in either case the ad
        // config keeps its watermark unset.
        if (!TextUtils.isEmpty(watermark)) {
            nativeAd.f.getAdConfig().setWatermark(watermark)
        }
        nativeAd.f.load(nativeAd.h)
    }

    override fun b(error: AdError) {
        val message = error.toString()
        Log.d(VungleMediationAdapter.TAG, message)
        nativeAd.c.onFailure(error)
    }
}
