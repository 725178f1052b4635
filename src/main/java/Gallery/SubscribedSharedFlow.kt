/*
 * Passes every SharedFlow member through to source except collect. That method wraps the collector
 * in a SubscribedFlowCollector together with subscriptionAction before collecting source.
 */
package Gallery

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SubscribedFlowCollector

class SubscribedSharedFlow(
    private val source: SharedFlow<Any?>,
    private val subscriptionAction: suspend FlowCollector<Any?>.() -> Unit
) : SharedFlow<Any?> by source {
    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        source.collect(
            SubscribedFlowCollector(
                subscriptionAction, collector
            )
        )
    }

}
