/*
 * Preload stages for an executor: None at the start, Start and Complete set by preload, Error, and
 * Consume carrying one ad.
 */
package com.ads.control.helper.adnative.preload

import com.ads.control.ads.wrapper.ApNativeAd

sealed class NativePreloadState {

    object None : NativePreloadState()
    object Start : NativePreloadState()
    object Complete : NativePreloadState()
    object Error : NativePreloadState()
    data class Consume(val apNativeAd: ApNativeAd) : NativePreloadState()



}
