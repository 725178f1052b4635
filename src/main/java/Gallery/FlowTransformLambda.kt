package Gallery

import kotlinx.coroutines.flow.FlowCollector

class FlowTransformLambda(val mode: Int, val transform: Function<*>) {
    // Mode 0 applies a one-argument transform; otherwise the transform takes the two items of the array value.
    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Any mode other than 0 takes the two-argument path.
        when (mode) {
            0 -> collector.emit((transform as suspend (Any?) -> Any?)(value))
            else -> {
                // Value must be an array of at least two items; extra items are ignored.
                val (first, second) = value as Array<Any?>
                collector.emit((transform as suspend (Any?, Any?) -> Any?)(first, second))
            }
        }
    }
}
