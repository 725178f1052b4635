/*
 * Shared static state: four RegistrySlot entries, null until set, and a concurrent cache.
 */
package Gallery;

import java.util.concurrent.ConcurrentHashMap;

public final class PoolRegistry {


    public static final RegistrySlot[] pool = new RegistrySlot[4];
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
