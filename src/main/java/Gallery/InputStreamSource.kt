/*
 * Adapts a blocking InputStream to okio's Source. Each read copies bytes straight into the sink
 * buffer's last writable segment, then updates that segment and the buffer's size.
 */
package Gallery

import java.io.IOException
import java.io.InputStream
import okio.Buffer
import okio.Segment
import okio.SegmentPool
import okio.Source
import okio.Timeout
import okio.isAndroidGetsocknameError

class InputStreamSource(private val inputStream: InputStream, private val timeout: Timeout) : Source {
    override fun close() = inputStream.close()

    override fun read(sink: Buffer, byteCount: Long): Long {
        // A zero-byte request returns 0 before the negative-count check runs.
        if (byteCount == 0L) return 0L
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }

        try {
            timeout.throwIfReached()
            val tail = sink.writableSegment(1)
            // Reads at most what fits in the tail segment, so one call may return fewer bytes than
            // requested. With 8192-byte segments and limit 8000, a request for 1000 reads at most
            // 192.
            val maxToCopy = minOf(byteCount, (Segment.SIZE - tail.limit).toLong()).toInt()
            val bytesRead = inputStream.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                if (tail.pos == tail.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                return -1
            }
            // The segment limit and the buffer size advance together, which keeps the buffer's
            // byte count consistent with its segments.
            tail.limit += bytesRead
            sink.size += bytesRead
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            // An AssertionError that okio identifies as the Android getsockname error becomes an
            // IOException. Any other AssertionError is rethrown unchanged.
            if (e.isAndroidGetsocknameError) throw IOException(e)
            throw e
        }
    }

    override fun timeout(): Timeout = timeout

    override fun toString() = "source($inputStream)"
}
