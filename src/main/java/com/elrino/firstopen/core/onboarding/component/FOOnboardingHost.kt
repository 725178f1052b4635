/*
 * Contract between an onboarding container and its pages: each child exposes a native-ad frame and
 * a shimmer placeholder, while the parent supplies a child's ad helper and index and is told when
 * onboarding completes.
 */
package com.elrino.firstopen.core.onboarding.component

import android.widget.FrameLayout
import com.ads.control.helper.adnative.NativeAdHelper
import com.facebook.shimmer.ShimmerFrameLayout

interface FOOnboardingHost {

    interface Children {

        fun getNativeAdView(): FrameLayout
        fun getShimmerView(): ShimmerFrameLayout

        interface Onboarding : Children

        interface AdFullScreen : Children
    }

    interface Parent {

        fun getNativeAdHelper(child: Children): NativeAdHelper?

        fun getChildIndex(child: Children): Int

        fun onOnboardingComplete()
    }
}
