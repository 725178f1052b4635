package Gallery

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.a

/**
 * Emits the held value (the null surrogate becomes null) and then clears it.
 */
class EmitSuspendLambda(
    val valueRef: Ref.ObjectRef<Any?>,
    val collector: FlowCollector<Any?>
) : suspend () -> Unit {
    override suspend fun invoke() {
        val value = valueRef.element
        // The comparison is by identity, so only the exact marker object a becomes null.
        val emittable = if (value === a) null else value
        collector.emit(emittable)
        // The value is cleared only after emit returns. If emit throws, the value stays held.
        valueRef.element = null
    }
}
