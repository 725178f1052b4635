/*
 * Suspend lambda that collects a Flow into a ChannelFlowCollector built around the ProducerScope
 * it gets as its first argument. It finishes with Unit once collection ends.
 */
package Gallery

import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

class FlowCollectCoroutine(
    val flow: Flow<Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    var producerScope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = FlowCollectCoroutine(flow, completion as Continuation<Any?>)
        // The ProducerScope arrives as value and must be kept here, because invokeSuspend reads it
        // from this field. A value that is not a ProducerScope fails the cast there.
        coroutine.producerScope = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as FlowCollectCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val singletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val producerScope = producerScope as ProducerScope<Any?>
                val collector = ChannelFlowCollector(producerScope, 0)
                // Set before collecting, so when a suspended collection finishes, the resume
                // enters branch 1 and just returns Unit.
                label = 1
                val collected = (suspend { flow.collect(collector) }).startCoroutineUninterceptedOrReturn(this)
                if (collected === singletons) return singletons
                return Unit
            }

            1 -> {
                // Rethrows any exception the collection ended with.
                result.getOrThrow()
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
