package Gallery;

import io.grpc.HandlerRegistry;

/**
 * Declares no members of its own beyond those of HandlerRegistry.
 */
public final class HandlerRegistryImpl extends HandlerRegistry {
}
