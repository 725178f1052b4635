/*
 * Collector that stores the single value a flow emits into a shared ref. The ref must start at the
 * NULL marker, and a second emission throws.
 */
package Gallery

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

private class SingleElementCollector : FlowCollector<Any?> {
    private val result: Ref.ObjectRef<Any?>

    constructor(result: Ref.ObjectRef<Any?>) {
        this.result = result
    }

    override suspend fun emit(value: Any?) {
        // The check is by identity with NULL, so an emitted null still counts as the first
        // element.
        if (result.element !== NULL) throw IllegalArgumentException("Flow has more than one element".toString())
        result.element = value
    }
}
