/*
 * Collects a flow of flows. Each received value is cast to a Flow and, once a semaphore permit is
 * acquired, is collected in its own coroutine launched in the producer scope, feeding the shared
 * sending collector. Acquiring suspends when no permits are left, which holds back further inner
 * collections.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package Gallery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.SemaphoreImpl

@OptIn(InternalCoroutinesApi::class)
class ChannelMergeCollector : FlowCollector<Any?> {
    /**
     * Any value that is not a Flow fails here with a ClassCastException.
     */
    override suspend fun emit(it: Any?) {
        collectFlow(it as Flow<*>)
    }

    val job: Job?
    val semaphore: Semaphore
    val producerScope: ProducerScope<Any?>
    val sendingCollector: SendingCollector<Any?>
    constructor(job: Job?, semaphore: SemaphoreImpl, producerScope: ProducerScope<Any?>, sendingCollector: SendingCollector<Any?>) {
        this.job = job
        this.semaphore =semaphore
        this.producerScope = producerScope
        this.sendingCollector = sendingCollector
    }

    // Waits for a permit, then collects the inner flow in its own coroutine
    suspend fun collectFlow(flow:  Flow<*> ) {
        // A null job never stops collection; an inactive one rethrows its cancellation exception,
        // ending the outer collection instead of launching more inner flows.
        if (job == null || job.isActive) {
            semaphore.acquire()
            producerScope.launch(
                block = InnerFlowCollectLambda(flow, sendingCollector, semaphore, null) as suspend CoroutineScope.() -> Unit
            )
        } else {
            throw job.getCancellationException()
        }
    }
}
