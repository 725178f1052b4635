/*
 * Ad callback whose onAdClicked override throws NullPointerException when called.
 */
package com.ads.control.helper.adnative.reload

import com.ads.control.ads.ElrinoAdCallback

class BottomSheetNativeAdCallback : ElrinoAdCallback() {
    override fun onAdClicked() {
        throw NullPointerException()
    }
}
