/*
 * Outcome of one native ad load: either a loaded ad with its load time and callback manager, or a
 * failure that is also an Exception so it can be thrown.
 */
package com.ads.control.helper.adnative.params

import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.listener.ElrinoAdCallbackManager

sealed interface NativeResult {
    data class Loaded(
        val timeLoaded: Long,
        val nativeAd: ApNativeAd,
        val callback: ElrinoAdCallbackManager
    ) : NativeResult {
        /**
         * Prints timeLoaded with an "ms" suffix and leaves the callback out.
         */
        override fun toString(): String {
            return "Loaded(adUnitId:${nativeAd.adUnitId}, timeLoaded:${timeLoaded}ms)"
        }
    }


    /**
     * The exception message comes from error; when error is null the message is null and toString
     * falls back to "FailToLoad(error)".
     */
    data class FailToLoad(
        val error: ApAdError?,
        val errorMessage: String?
    ) : Exception(error?.message), NativeResult {
        override fun toString(): String {
            return "FailToLoad(${error?.message ?: "error"})"
        }
    }
}
