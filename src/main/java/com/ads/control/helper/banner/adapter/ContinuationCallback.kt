/*
 * Bridges BannerAdAdapter.Callback to a suspended getAd call: onLoaded and onFailToLoad both pass
 * their result to the wrapped continuation through runInternalTask2.
 */
package com.ads.control.helper.banner.adapter

import com.ads.control.ads.runInternalTask2
import com.ads.control.helper.banner.params.BannerResult
import kotlinx.coroutines.CancellableContinuation

class ContinuationCallback(private val continuation: CancellableContinuation<BannerResult>) :
    BannerAdAdapter.Callback {

    override fun onLoaded(loaded: BannerResult.Loaded) {
        continuation.runInternalTask2(loaded)
    }

    override fun onFailToLoad(failToLoad: BannerResult.FailToLoad) {
        continuation.runInternalTask2(failToLoad)
    }
}
