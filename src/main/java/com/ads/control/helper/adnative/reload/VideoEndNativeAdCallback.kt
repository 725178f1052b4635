/*
 * Ad callback whose onAdImpression override throws NullPointerException when an impression
 * arrives.
 */
package com.ads.control.helper.adnative.reload

import com.ads.control.ads.ElrinoAdCallback

class VideoEndNativeAdCallback : ElrinoAdCallback() {
    override fun onAdImpression() {
        throw NullPointerException()
    }
}
