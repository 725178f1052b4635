/*
 * Uses a finished preload when one is ready: a Loaded result from the executor stored under w goes
 * to i, with state first set to Loading when no preloaded ads remain; otherwise m() runs.
 */
package Gallery

import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.params.AdNativeState
import com.ads.control.helper.adnative.params.NativeResult
import com.ads.control.helper.adnative.preload.NativeAdPreloadExecutor
import kotlinx.coroutines.flow.getAndUpdate

suspend fun NativeAdHelper.pollOrAwaitNativeAd() {
    val executor = l.a[w] as NativeAdPreloadExecutor?
    val fetched = executor?.e() as NativeResult.Loaded?
    if (fetched != null) {
        f("pollOrAwaitAdNative")
        if (l.getPreloadedAds(w).isEmpty()) {
            m.getAndUpdate { AdNativeState.Loading }
        }
        i(fetched)
    } else {
        m()
    }
}
