package Gallery

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlin.jvm.internal.Ref

internal class SharingStartCollector(
    private val started: Ref.BooleanRef,
    private val collector: FlowCollector<SharingCommand>
) : FlowCollector<Int> {


    override suspend fun emit(value: Int) {
        val count = value
        // Zero and negative counts are ignored; START is emitted at most once per shared flag, on
        // the first positive count.
        when {
            // Start sharing when count becomes positive
            count > 0 -> if (!started.element) {
                started.element = true // make sure we do not start sharing twice
                collector.emit(SharingCommand.START)
            }
        }
    }
}
