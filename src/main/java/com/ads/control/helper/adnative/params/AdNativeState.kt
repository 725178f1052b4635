/*
 * Models the status of a native ad: loading, failed (cancelled or errored), loaded with its
 * result, or none.
 */
package com.ads.control.helper.adnative.params

sealed class AdNativeState {
    object Loading : AdNativeState()

    sealed class FailAd : AdNativeState() {
        object Cancel : FailAd()

        object Fail : FailAd()
    }

    data class Loaded(val nativeResult: NativeResult.Loaded): AdNativeState()

    object None : AdNativeState()
}
