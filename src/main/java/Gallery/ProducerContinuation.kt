/*
 * Holds the suspended state of CallbackChannelFlow.collectTo. Each resume stores the result, sets
 * the sign bit of stateFlags and calls collectTo again with this continuation, so the call
 * continues from where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gallery

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ProducerScope

class ProducerContinuation(
    val owner: CallbackChannelFlow<*>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var producerScope: ProducerScope<*>? = null
    var result: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateFlags = this.stateFlags or Integer.MIN_VALUE
        return owner.collectTo(null, this)
    }
}
