/*
 * gRPC handler registry that resolves no method: lookupMethod returns null for every name and
 * authority.
 */
package Gallery;

import io.grpc.HandlerRegistry;
import io.grpc.ServerMethodDefinition;

public final class HandlerRegistryImpl extends HandlerRegistry {
  @Override
  public ServerMethodDefinition<?, ?> lookupMethod(String methodName, String authority) {
    return null;
  }
}
