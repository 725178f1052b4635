/*
 * Continuation for awaitPreloadedAd: resuming saves the result and calls it again on the same
 * utils object with this continuation, which also carries a key field.
 */
package Gallery

import com.elrino.firstopen.vsltemplate4.admanager.nativead.splash.NativeSplashFullScreenUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class NativeSplashLoadContinuation(
    val utils: NativeSplashFullScreenUtils,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var key: String? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept as a Result so a failure is passed on without being thrown here.
        this.result = result
        // Flag the label so the resumed call continues from its saved state.
        label = label or Int.MIN_VALUE
        return utils.awaitPreloadedAd(null, null, null, this)
    }
}
