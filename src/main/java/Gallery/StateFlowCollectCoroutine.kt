package Gallery

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

import kotlin.jvm.internal.Ref

// Collects the state flow forever into a forwarding collector that shares a boolean flag.
internal fun <T> collectStateFlowBlock(stateFlow: StateFlow<T>): suspend FlowCollector<T>.() -> Unit = {
    val flag = Ref.BooleanRef()
    stateFlow.collect(ForwardingFlowCollector(flag, this))
}
