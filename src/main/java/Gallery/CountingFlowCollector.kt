/*
 * Counts each value in the shared counter and forwards it downstream. From the value that reaches
 * the limit onward, it forwards through FlowEmitUtils.emitAbortable instead.
 */
package Gallery

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class CountingFlowCollector(
    val counter: Ref.IntRef,
    val limit: Int,
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val current = ++counter.element
        // With limit 3, the first two values use plain emit, and the third and later values use
        // emitAbortable.
        if (current >= limit) {
            FlowEmitUtils.emitAbortable(downstream, value)
        } else {
            downstream.emit(value)
        }
    }
}
