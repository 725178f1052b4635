/*
 * A native-ad load use case that holds an ad callback whose click handler takes no action.
 */
package com.ads.control.helper.adnative.usecase

import com.ads.control.ads.ElrinoAdCallback

class NativeAdReloadWhenClickAdWithBottomSheetUseCase : NativeLoadUseCase {
    private val nativeAdCallback = object : ElrinoAdCallback() {
        override fun onAdClicked() {
        }
    }

    companion object
}
