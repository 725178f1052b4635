/*
 * This is the state machine for a suspending channel receive. Each resume stores its result, marks
 * label and calls J on the channel again.
 */
package Gallery

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelResult

// Resumes a suspended receive on the channel and wraps what it yields in a ChannelResult
class ChannelReceiveContinuation2(
    private val channel: BufferedChannel<*>,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    var lastResult: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result
        // Sets the sign bit of label on each resume and leaves the lower bits as they were.
        label = label or Int.MIN_VALUE
        val received = channel.J(null, 0, 0L, this)
        // The suspension marker is passed up unchanged, so the caller suspends too.
        if (received === COROUTINE_SUSPENDED) return received
        return ChannelResult<Any?>(received)
    }
}
