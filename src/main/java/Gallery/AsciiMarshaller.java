/*
 * Converts gRPC metadata values to and from US-ASCII bytes. By the JDK charset rules, characters
 * outside ASCII encode as '?', and bytes above 127 decode as U+FFFD.
 */
package Gallery;

import io.grpc.InternalMetadata;

import java.nio.charset.StandardCharsets;

public final class AsciiMarshaller implements InternalMetadata.TrustedAsciiMarshaller {
    public final byte[] b(String value) {
        return value.getBytes(StandardCharsets.US_ASCII);
    }

    public final String c(byte[] bytes) {
        return new String(bytes, StandardCharsets.US_ASCII);
    }
}
