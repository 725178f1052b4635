package Gallery

import java.io.IOException

import okhttp3.internal.http1.Http1ExchangeCodec

import okio.Buffer
import okio.ForwardingTimeout
import okio.Source
import okio.Timeout

/**
 * Base for HTTP/1 response body sources: reads from the codec's source and
 * finishes the body when a read fails.
 */
abstract class Http1Source(
  val codec: Http1ExchangeCodec
) : Source {
  var closed = false
  val timeout = ForwardingTimeout(codec.c.timeout())

  /** Moves the codec from state 5 to the closed state 6, detaching the timeout. */
  fun responseBodyComplete() {
    // Repeat calls after completion do nothing. Any state other than 5 or 6 fails the check.
    if (codec.e == 6) return
    check(codec.e == 5) { "state: ${codec.e}" }
    Http1ExchangeCodec.f(codec, timeout)
    codec.e = 6
  }

  override fun read(sink: Buffer, byteCount: Long): Long {
    return try {
      codec.c.read(sink, byteCount)
    } catch (e: IOException) {
      codec.b.k()
      responseBodyComplete()
      throw e
    }
  }

  override fun timeout(): Timeout = timeout
}
