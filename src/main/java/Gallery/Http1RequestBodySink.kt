/*
 * Sink over the codec's sink d that checks byte counts and refuses writes after close.
 */
package Gallery

import okhttp3.internal.http1.Http1ExchangeCodec
import okio.Buffer
import okio.ForwardingTimeout
import okio.Sink
import okio.Timeout

/** Writes a request body straight through to the codec's sink. */
class Http1RequestBodySink(val codec: Http1ExchangeCodec) : Sink {
    val timeout = ForwardingTimeout(codec.d.timeout())
    var closed = false

    override fun timeout(): Timeout = this.timeout

    override fun write(source: Buffer, byteCount: Long) {
        check(!this.closed) { "closed" }
        val size = source.c
        // Rejects a negative count or one larger than the buffer holds. With 10 bytes buffered,
        // byteCount 12 throws.
        if (byteCount < 0L || 0L > size || size < byteCount) {
            throw ArrayIndexOutOfBoundsException()
        }
        this.codec.d.write(source, byteCount)
    }

    override fun flush() {
        if (this.closed) return
        this.codec.d.flush()
    }

    override fun close() {
        // Later close calls return here, so Http1ExchangeCodec.f runs and codec.e is set to 3 only
        // once.
        if (this.closed) return
        this.closed = true
        val codec = this.codec
        Http1ExchangeCodec.f(codec, this.timeout)
        codec.e = 3
    }
}
