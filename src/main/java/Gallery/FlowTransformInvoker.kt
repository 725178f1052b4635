/*
 * Holds one value together with a ChannelFlowTransformLatest and a collector, and run passes the
 * collector and value to latest.g. The file-level Suppress allows access to that internal class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gallery

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest

public class FlowTransformInvoker<T, R>(latest: ChannelFlowTransformLatest<T, R>, collector: FlowCollector<R>, value: T) {
    private val latest: ChannelFlowTransformLatest<T, R>
    private val collector: FlowCollector<R>
    private val value: T
    init {
        this.latest = latest
        this.collector = collector
        this.value = value
    }

    suspend fun run() {
        latest.g.invoke(collector, value)
    }
}
