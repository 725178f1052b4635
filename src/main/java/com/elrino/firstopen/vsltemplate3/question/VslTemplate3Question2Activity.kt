/*
 * Second question screen: it keeps the shared question flow and supplies only the second native ad
 * slot, plus the shimmer and ad container views. requireViewById throws when the shimmer view is
 * missing, and the cast throws when that view has the wrong type.
 */
package com.elrino.firstopen.vsltemplate3.question

import android.widget.FrameLayout
import com.ads.control.R
import android.view.View
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.vsltemplate3.VslTemplate3Config
import com.elrino.firstopen.vsltemplate3.VslTemplate3FirstOpenSDK
import com.facebook.shimmer.ShimmerFrameLayout

class VslTemplate3Question2Activity : VslTemplate3QuestionActivity() {

    override fun getNativeConfig(): NativeConfig? =
        VslTemplate3FirstOpenSDK.config.questionConfig.nativeAd2

    override fun getShimmerLayout(): ShimmerFrameLayout =
        requireViewById<View>(R.id.shimmer_container_native) as ShimmerFrameLayout

    override fun getNativeAdContainer(): FrameLayout? =
        findViewById(com.elrino.firstopen.R.id.nativeAdView)
}
