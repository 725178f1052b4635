/*
 * A native-ad load use case whose impression callback reads the companion's initialCount, which is
 * fixed at zero.
 */
package com.ads.control.helper.adnative.usecase

import com.ads.control.ads.ElrinoAdCallback

class NativeAdReloadByTimeUseCase : NativeLoadUseCase {
    private val nativeAdCallback = object : ElrinoAdCallback() {
        override fun onAdImpression() {
            val initialCount = NativeAdReloadByTimeUseCase.initialCount
        }
    }

    companion object {
        val initialCount = 0
    }
}
