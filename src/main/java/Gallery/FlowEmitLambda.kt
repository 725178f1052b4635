/*
 * Suspend lambda that emits one stored value to a collector, written as a two-state machine: the
 * first run calls emit, and if emit suspends, the later resume finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package Gallery

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.FlowCollector

// Suspend lambda that emits the value it was created with to the collector.
class FlowEmitLambda(
    val `$collector` : FlowCollector<Any?>,
    `$completion`: Continuation<Any?>?,
) : SuspendLambda( 2, `$completion`), Function2<Any?, Any?, Any?> {
    var emittedValue: Any? = null
    var label = 0

    /**
     * Makes a fresh instance per call so the stored value and label of one run never leak into
     * another.
     */
    override fun create(`value`: Any?, `$completion`: Continuation<*>): Continuation<Unit> {
        val function2 = FlowEmitLambda( `$collector`,  `$completion` as Continuation<Any?>?)
        function2.emittedValue = value
        return function2
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as FlowEmitLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        val i = label
        // Label 1 means emit already ran and this is its resume; any other non-zero label means
        // invokeSuspend was reached without invoke going first.
        if (i != 0) {
            if (i != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            `$result`.throwOnFailure()
        } else {
            `$result`.throwOnFailure()
            val value = emittedValue
            // Set before calling emit so that a resume after suspension takes the label-1 path.
            label = 1
            // Calls the suspending emit with this lambda as its continuation
            if ((`$collector`::emit as Function2<Any?, Continuation<Unit>, Any?>).invoke(value, this as Continuation<Unit>) === coroutine_suspended) {
                return coroutine_suspended
            }
        }
        return Unit
    }
}
