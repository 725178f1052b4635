package Gallery

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NullSurrogateKt

class DistinctUntilChangedFlow<T>(
    val upstream: Flow<T>,
) : Flow<T> {
    /**
     * Both functions are fixed defaults; this class offers no way to pass custom ones.
     */
    val keySelector: Function1<*, *> = DefaultKeySelector.instance
    val areEquivalent: Function2<*, *, *> = DefaultAreEquivalent.instance

    override suspend fun collect(collector: FlowCollector<T>) {
        // Starts with the "nothing seen yet" marker so the first element is always emitted
        val previousKey = Ref.ObjectRef<Any?>()
        previousKey.element = NullSurrogateKt.a
        // Each collect call gets a fresh marker, so every collector starts comparing from scratch.
        upstream.collect(DistinctCollector(this, previousKey, collector))
    }
}
