package Gallery

import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.helper.adnative.params.NativeResult

/**
 * Forwards the failure carried by a failed native ad result to the given ad callback.
 */
class NativeLoadFailureCallback(
    val result: NativeResult,
) : Function1<ElrinoAdCallback, Unit> {
    override operator fun invoke(it: ElrinoAdCallback) {
        // The cast throws ClassCastException unless result is FailToLoad, so only use this with a
        // failed result.
        it.onAdFailedToLoad((result as NativeResult.FailToLoad).error)
    }
}
