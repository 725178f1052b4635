@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package Gallery

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function2

// Continuation used to resume the collector's emit call.
class CollectorEmitContinuation(
    val collector: EmitCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0

    /**
     * Saves the resumption result where emit can read it, then re-enters emit with this
     * continuation.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit tells emit that it is being resumed through this continuation
        label = label or Int.MIN_VALUE
        return (collector::emit as Function2<Any?, Continuation<Unit>, Any?>).invoke(null, this as Continuation<Unit>)
    }
}
