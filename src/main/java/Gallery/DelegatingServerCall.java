/*
 * Abstract gRPC ServerCall whose final toString builds its text with Guava's
 * MoreObjects.toStringHelper, passing null under the name "delegate".
 */
package Gallery;

import com.google.common.base.MoreObjects;

import io.grpc.ServerCall;

public abstract class DelegatingServerCall extends ServerCall {

  @Override
  public final String toString() {
    MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
    helper.c(null, "delegate");
    return helper.toString();
  }
}
