/*
 * Flow that, after the superclass's collectTo returns, checks that the producer block has already
 * closed its channel, throwing IllegalStateException if not. The block is also kept in flowBlock
 * so create can build a copy with the same block but new context, capacity or overflow settings.
 */
package Gallery

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

@OptIn(InternalCoroutinesApi::class)
class CallbackChannelFlow<T> : ProducerBlockFlow<T> {

    val flowBlock: suspend ProducerScope<T>.() -> Unit
    constructor(
        block: suspend ProducerScope<T>.() -> Unit,
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ) : super(block, context, capacity, onBufferOverflow) {
        flowBlock = block
    }

    public override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // A block that returns while the channel is still open for sending reaches the throw.
        if ((scope.isClosedForSend)) {
        } else {
            throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
        }
    }

    public override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ): ChannelFlow<T> {
        return CallbackChannelFlow(flowBlock, context, capacity, onBufferOverflow)
    }

}
