/*
 * Collects the source flow with a ForwardingFlowCollector built from the stored context, value,
 * channel, downstream collector and three-argument transform, so run suspends until that
 * collection ends.
 */
package Gallery

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowChannelForwarder(
    val flow: Flow<Any?>,
    val context: CoroutineContext,
    val value: Any?,
    val channel: ReceiveChannel<Any?>,
    val collector: FlowCollector<Any?>,
    val transform: Function3<Any?, Any?, Continuation<Any?>, Any?>,
) {
    suspend fun run() = flow.collect(ForwardingFlowCollector(context, value, channel, collector, transform))
}
