/*
 * Stores the outcome of a suspended loadInterstitialAd call on resume, sets the label's sign bit
 * and re-enters that method with this same continuation.
 */
package Gallery

import com.elrino.firstopen.core.ads.InterstitialAdManager

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class InterstitialLoadContinuation(
    val manager: InterstitialAdManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(opResult: Result<Any?>): Any? {
        result = opResult
        label = label or Int.MIN_VALUE
        return manager.loadInterstitialAd(null, null, this)
    }
}
