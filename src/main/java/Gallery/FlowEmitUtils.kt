package Gallery

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

object FlowEmitUtils {
    // Emits the value, then aborts the surrounding flow collection.
    suspend fun <T> emitAbortable(collector: FlowCollector<T>, value: T) {
        collector.emit(value)
        // Throws even after a successful emit, so this never returns normally.
        throw AbortFlowException(collector)
    }
}
