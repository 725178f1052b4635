/*
 * Holds the paused state of a FlowValueCollector.emit call. When resumed, it stores the outcome,
 * flags the label and calls emit again with itself so emit can continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gallery

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation2(val emitter: FlowValueCollector, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var savedCollector: FlowValueCollector? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return emitter.emit(null, this)
    }
}
