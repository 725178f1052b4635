/*
 * Builds the handler used when a select clause waits on a BufferedChannel: given a select
 * instance, an unused parameter and a result, it wraps them with the captured channel and the
 * constant 1 in a ChannelCloseHandler.
 */
package Gallery;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

public final class ChannelSelectLambda extends Lambda implements Function3 {
    public final Object channel;

    public ChannelSelectLambda(Object channel) {
        super(3);
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object selectInstance, Object param, Object result) {
        SelectInstance instance = (SelectInstance) selectInstance;
        return new ChannelCloseHandler(1, result, (BufferedChannel) this.channel, instance);
    }
}
