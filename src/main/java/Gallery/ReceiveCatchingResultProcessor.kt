/*
 * A function reference to BufferedChannel.processResultSelectReceiveCatching that turns a select
 * receive outcome into a ChannelResult. The first argument is the channel, the third is the raw
 * result and the second is not read.
 */
package Gallery

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.BufferedChannelKt
import kotlinx.coroutines.channels.ChannelResult
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

internal object ReceiveCatchingResultProcessor : FunctionReferenceImpl(
    3,
    BufferedChannel::class.java,
    "processResultSelectReceiveCatching",
    "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
    0
), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val channel = p1 as BufferedChannel<*>
        val result = p3
        // If the result is the l marker, the channel's s value is wrapped through
        // ChannelResult.Companion.a. Any other value is wrapped as it is.
        val resultValue = if (result === BufferedChannelKt.l) {
            val closeCause = channel.s()
            ChannelResult.Companion.a(closeCause)
        } else {
            result
        }
        return ChannelResult(resultValue)
    }
}
