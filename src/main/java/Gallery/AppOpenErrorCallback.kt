/*
 * Callable that takes a listener as Any, casts it to one of two app-open listener types chosen by
 * variant, and reads the error's message.
 */
package Gallery

import com.ads.control.ads.appopenad.AppOpenListener
import com.elrino.firstopen.core.ads.appopenad.AppOpenListener as FirstOpenAppOpenListener
import com.google.android.gms.ads.AdError

class AppOpenErrorCallback(
    private val error: AdError,
    private val variant: Int,
) : (Any) -> Unit {
    override fun invoke(listener: Any) {
        // The variant selects which listener type is served
        when (variant) {
            // Variant 0 expects the com.ads.control listener, and any other value expects the
            // first-open one. A listener of the other type makes the cast throw
            // ClassCastException.
            0 -> {
                listener as AppOpenListener
                error.message
            }
            else -> {
                listener as FirstOpenAppOpenListener
                error.message
            }
        }
    }
}
