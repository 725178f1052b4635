/*
 * A suspending body that drains flow into a SendingCollector.
 */
package Gallery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.SendingCollector

/**
 * Coroutine body that collects [flow] into [collector].
 */
class FlowCollectionCoroutine(
    val flow: Flow<*>,
    val collector: SendingCollector<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes; anything the flow throws propagates out of invoke.
        flow.collect(collector)
    }
}
