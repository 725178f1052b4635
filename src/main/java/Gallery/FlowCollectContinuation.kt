/*
 * Holds the suspended state of ChannelMergeCollector.collectFlow. Each resume stores the result,
 * sets the sign bit of stateFlags and calls collectFlow again with this continuation, so the call
 * continues from where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gallery

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.Flow

class FlowCollectContinuation(
    val owner: ChannelMergeCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var collectorRef: ChannelMergeCollector? = null
    var flowSource: Flow<*>? = null
    var result: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateFlags = this.stateFlags or Integer.MIN_VALUE
        return owner.collectFlow(null, this)
    }
}
