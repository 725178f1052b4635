/*
 * Declares an io.grpc ClientCall subtype that adds no members of its own.
 */
package Gallery;

import io.grpc.ClientCall;

public final class GrpcClientCall extends ClientCall {}
