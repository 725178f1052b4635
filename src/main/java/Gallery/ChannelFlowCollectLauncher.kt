package Gallery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow

@OptIn(InternalCoroutinesApi::class)
class ChannelFlowCollectLauncher<T>(
    private val flow: ChannelFlow<T>,
    private val collector: FlowCollector<T>
) {

    /** Produces the flow into a channel in [scope] and emits its elements to the collector. */
    suspend fun collectInto(scope: CoroutineScope) {
        val channel = flow.j(scope)

        // Elements are forwarded from the channel to the collector in the order the channel
        // delivers them.
        ChannelCollectorUtils.emitAllFromChannel(collector, channel, true)
    }
}
