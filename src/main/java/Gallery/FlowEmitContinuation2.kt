package Gallery

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowEmitContinuation2(
    val flow: ChannelFlowCollector,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.getOrThrow()
        // Flag the label so the resumed call continues from its saved state.
        label = label or Int.MIN_VALUE
        // Re-enters emit with a null value; the resumed call takes its progress from this
        // continuation's label and result.
        return flow.emit(null, this)
    }
}
