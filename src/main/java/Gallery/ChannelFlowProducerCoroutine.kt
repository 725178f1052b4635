/*
 * Wraps a ChannelFlow so that flow.d runs with the producer scope as its argument.
 */
package Gallery

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

internal fun <T> channelFlowProducerBlock(flow: ChannelFlow<T>): suspend ProducerScope<T>.() -> Unit = {
    flow.d(this)
}
