/*
 * Continuation for collecting from a SharedFlowImpl: its fields have room for the flow, collector,
 * slot and job, and resuming stores the Result, flags the label and hands itself to
 * SharedFlowImpl.k with the owner.
 */
package Gallery

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.SharedFlowSlot

class SharedFlowCollectContinuation(
    val owner: SharedFlowImpl<Any?>,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var flow: SharedFlowImpl<Any?>? = null
    var collector: FlowCollector<Any?>? = null
    var slot: SharedFlowSlot? = null
    var job: Job? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flag the label so the resumed call continues from its saved state.
        label = label or Int.MIN_VALUE
        SharedFlowImpl.k(owner, null, this)
        // Always reports suspension to the caller, whatever the call above returns.
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }
}
