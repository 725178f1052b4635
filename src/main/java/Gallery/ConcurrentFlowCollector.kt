/*
 * Runs flow in a producer coroutine that feeds a channel, while otherFlow is collected in the
 * current coroutine; each otherFlow value is forwarded together with the channel and transform to
 * collector. A close handler ties a separate job to the producer, and the channel is cancelled in
 * finally whether collection completes, aborts or fails.
 */
package Gallery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.channels.produce

class ConcurrentFlowCollector(private val collector: FlowCollector<Any?>, private val flow: Flow<Any?>, private val otherFlow: Flow<Any?>, private val transform: Function3<FlowCollector<Any?>?, Any?, Any?, Unit>) {
    suspend fun CoroutineScope.collectConcurrently() {
        val channel: ReceiveChannel<Any?> = produce(block = { FlowToChannelProducer(flow).run { produce() } })
        val job = Job()
        // Stops the collecting job once the producer finishes
        (channel as kotlinx.coroutines.channels.c<*>).d(ProducerCloseHandler(4, job, collector))
        try {
            val scopeContext = coroutineContext
            val countOrElement = threadContextElements(scopeContext)
            val collectContext = coroutineContext + job
            // Adds the job to the context and starts the forwarder undispatched, so it begins on
            // the current thread without a hop.
            withContextUndispatched(collectContext, Unit, threadContextElements(collectContext)) {
                FlowChannelForwarder(otherFlow, scopeContext, countOrElement, channel, collector, transform).forward()
            }
        }
        catch (e: AbortFlowException) { if (e.b !== collector) throw e }
        finally { channel.cancel() }
    }
}
