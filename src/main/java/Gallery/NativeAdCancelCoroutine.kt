package Gallery

import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.params.AdNativeState

/**
 * Sets the shared ad state to cancel.
 */
class NativeAdCancelCoroutine(private val helper: NativeAdHelper) {

    fun cancel() {
        // Written to the helper's shared state, so every observer sees Cancel.
        helper.adNativeState.value = AdNativeState.FailAd.Cancel
    }
}
