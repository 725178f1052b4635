/*
 * Maps an integer kind to one of four ElrinoAdCallback methods, so a callback event can be passed
 * around as a plain function value. The four shared companion instances cover kinds 0 to 3, and
 * invoke dispatches on kind for each call.
 */
package Gallery

import com.ads.control.ads.ElrinoAdCallback

class AdCallbackHandler(
    val kind: Int
) : Function1<ElrinoAdCallback, Unit> {

    override fun invoke(callback: ElrinoAdCallback) {
        // Kinds 0, 1 and 2 each pick one event; any other value, such as 3 or 7, falls through to
        // onAdClosed.
        when (kind) {
            0 -> callback.onAdLoaded()
            1 -> callback.onAdFailed()
            2 -> callback.onAdClicked()
            else -> callback.onAdClosed()
        }
    }

    companion object {
        @JvmField
        val Loaded: AdCallbackHandler = AdCallbackHandler(0)

        @JvmField
        val Failed: AdCallbackHandler = AdCallbackHandler(1)

        @JvmField
        val Clicked: AdCallbackHandler = AdCallbackHandler(2)

        @JvmField
        val Closed: AdCallbackHandler = AdCallbackHandler(3)
    }
}
