/*
 * A function object that reports a failed ad load to the callback it is given, using an ApAdError
 * with a no-internet message. PRIMARY and SECONDARY are shared instances with modes 0 and 1.
 */
package Gallery

import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.ads.wrapper.ApAdError

class NoInternetCallbackHandler(
    private val mode: Int
) : ((ElrinoAdCallback) -> Unit) {
    fun reportNoInternet(callback: ElrinoAdCallback) {
        when (mode) {
            0 -> callback.onAdFailedToLoad(ApAdError("No internet connected"))
            else -> callback.onAdFailedToLoad(ApAdError("No internet connected"))
        }
    }

    override fun invoke(p1: ElrinoAdCallback) {
        reportNoInternet(p1)
    }

    companion object {
        val PRIMARY = NoInternetCallbackHandler(0)
        val SECONDARY = NoInternetCallbackHandler(1)
    }
}
