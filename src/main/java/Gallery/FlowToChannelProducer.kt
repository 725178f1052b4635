/*
 * Collects flow inside a producer scope, handing every value to a ChannelFlowCollector bound to
 * that scope.
 */
package Gallery

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

class FlowToChannelProducer(private val flow: Flow<Any?>) {
    suspend fun ProducerScope<Any?>.produce() { flow.collect(ChannelFlowCollector(this, 1)) }
}
