/*
 * Creates the next ChannelSegment for an id, placed after prev and reusing prev.g, which must be
 * non-null; one shared instance serves every element type.
 */
package Gallery

import kotlinx.coroutines.channels.ChannelSegment

class SegmentFactory<E>() : Function2<Long, ChannelSegment<E>, ChannelSegment<E>> {
    public open override operator fun invoke(id: Long, prev: ChannelSegment<E>): ChannelSegment<E> {
        return ChannelSegment(id, prev, prev.g!!, 0)
    }

    companion object {
        val instance = SegmentFactory<Any?>()
    }
}
