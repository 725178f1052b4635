/*
 * Parameters for native ad handling: a create or reload request, or a ready state whose loaded
 * result may be null.
 */
package com.ads.control.helper.adnative.params

import com.ads.control.helper.params.IAdsParam

sealed class NativeAdParam : IAdsParam {

    sealed class Request : NativeAdParam() {
        object CreateRequest : Request()
        object ReloadRequest : Request()

        companion object
    }

    data class Ready(val result: NativeResult.Loaded?) : NativeAdParam()

}
