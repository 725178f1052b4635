/*
 * Second question screen: it gives the shared question base the second question ad's config and
 * view lookups, using the same nativeAd2 config the first screen preloads. It keeps the base's
 * empty openNextQuestion, so an answer click here only updates the Next button.
 */
package com.elrino.firstopen.vsltemplate2.question

import android.view.View
import android.widget.FrameLayout
import com.ads.control.R
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.vsltemplate2.VslTemplate2Config
import com.elrino.firstopen.vsltemplate2.VslTemplate2FirstOpenSDK
import com.facebook.shimmer.ShimmerFrameLayout

class VslTemplate2Question2Activity : VslTemplate2QuestionActivity() {
    override fun getNativeConfig(): NativeConfig =
        (VslTemplate2FirstOpenSDK.configTemplate as VslTemplate2Config).questionConfig.nativeAd2.nativeConfig

    override fun getShimmerContainer(): ShimmerFrameLayout =
        requireViewById<View>(R.id.shimmer_container_native) as ShimmerFrameLayout

    override fun getNativeAdView(): FrameLayout? = findViewById(com.elrino.firstopen.R.id.nativeAdView)
}
