/*
 * Implements gRPC's trusted ASCII metadata marshaller interface without declaring members.
 */
package Gallery;

import io.grpc.InternalMetadata;

public final class AsciiMetadataMarshaller implements InternalMetadata.TrustedAsciiMarshaller {
}
