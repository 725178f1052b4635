/*
 * A native-ad load use case that builds a video lifecycle listener on each ad impression. That
 * listener's end-of-video hook reads the companion's initialCount, which is fixed at zero.
 */
package com.ads.control.helper.adnative.usecase

import com.ads.control.ads.ElrinoAdCallback
import com.google.android.gms.ads.VideoController

class NativeAdReloadWhenEndVideoUseCase : NativeLoadUseCase {
    private val nativeAdCallback = object : ElrinoAdCallback() {
        override fun onAdImpression() {
            // Watches the end of the native ad's video
            val videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    // Runs the base class's end-of-video handling before the counter is read.
                    super.onVideoEnd()
                    val initialCount = NativeAdReloadWhenEndVideoUseCase.initialCount
                }
            }
        }
    }

    companion object {
        val initialCount = 0
    }
}
