/*
 * Serves a response body read back from a DiskLruCache snapshot. Its content type and length come
 * from stored header strings rather than from the data itself. The body stream is built once in
 * the constructor from the snapshot's entry at index 1, so every source() call returns the same
 * buffered stream.
 */
package Gallery;

import okhttp3.Cache$CacheResponseBody$1;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.cache.DiskLruCache;

import okio.BufferedSource;
import okio.Okio;
import okio.RealBufferedSource;
import okio.Source;

public final class CacheResponseBody extends ResponseBody {

    public final DiskLruCache.Snapshot snapshot;

    public final String contentTypeString;

    public final String contentLengthString;

    /**
     * Wraps the snapshot source together with this body, so all callers of source() share one read
     * position.
     */
    public final RealBufferedSource bodySource;

    public CacheResponseBody(DiskLruCache.Snapshot snapshot, String contentTypeString, String contentLengthString) {
        this.snapshot = snapshot;
        this.contentTypeString = contentTypeString;
        this.contentLengthString = contentLengthString;
        Source source = (Source) snapshot.d.get(1);
        this.bodySource = Okio.c(new Cache$CacheResponseBody$1(source, this));
    }

    @Override
    public final long contentLength() {
        // Stays -1 when the header string is null or is not a valid long: "2048" gives 2048, while
        // "12kb" gives -1.
        long value = -1L;
        String longString = this.contentLengthString;
        if (longString != null) {
            byte[] utilBytes = Util.a;
            try {
                value = Long.parseLong(longString);
            } catch (NumberFormatException e) {
                // Unparsable length: report it as unknown (-1).
            }
        }
        return value;
    }

    @Override
    public final MediaType contentType() {
        String str = this.contentTypeString;
        // When no type string is stored the result is null, not a default type.
        if (str == null) {
            return null;
        }
        MediaType.d.getClass();
        return MediaType.Companion.b(str);
    }

    @Override
    public final BufferedSource source() {
        return this.bodySource;
    }
}
