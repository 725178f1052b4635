/*
 * Marks the helper's native ad as failed by setting adNativeState to AdNativeState.FailAd.Fail and
 * ignores the scope it receives.
 */
package Gallery

import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.params.AdNativeState
import kotlinx.coroutines.CoroutineScope

class NativeAdFailLambda(private val adHelper: NativeAdHelper) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        adHelper.adNativeState.value = AdNativeState.FailAd.Fail
    }
}
