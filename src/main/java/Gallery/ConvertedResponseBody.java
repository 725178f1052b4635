/*
 * Response body that keeps only a content type and length; reading its bytes is refused.
 */
package Gallery;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public final class ConvertedResponseBody extends ResponseBody {

    /**
     * Returned unchanged by contentLength.
     */
    public final long bodyLength;
    public final MediaType mediaType;

    public ConvertedResponseBody(MediaType mediaType, long bodyLength) {
        this.mediaType = mediaType;
        this.bodyLength = bodyLength;
    }

    public final long contentLength() {
        return this.bodyLength;
    }

    public final MediaType contentType() {
        return this.mediaType;
    }

    /**
     * Callers may ask for type and length, but any attempt to read the content throws
     * IllegalStateException.
     */
    public final BufferedSource source() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
