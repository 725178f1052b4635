@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gallery

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelResult

// Continuation used to resume a receive on the buffered channel.
class ChannelReceiveContinuation(
    val channel:  BufferedChannel<Any?>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit tells the receive that it is being resumed through this continuation
        label = label or Int.MIN_VALUE
        // Re-enters the channel's receive with this continuation; a suspension is passed straight
        // back to the caller.
        val received = BufferedChannel.I(channel, this)
        if (received === COROUTINE_SUSPENDED) {
            return received
        }
        // Any value other than a suspension is wrapped in ChannelResult before it is returned.
        return ChannelResult<Any?>(received)
    }
}
