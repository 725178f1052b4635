/*
 * Lists CPU architectures and maps four Android ABI names to them; any other ABI string has no
 * entry, so a lookup returns null.
 */
package Gallery;

import java.util.HashMap;

public enum CpuArch {
    X86_32,
    X86_64,
    ARM_UNKNOWN,
    PPC,
    PPC64,
    ARMV6,
    ARMV7,
    UNKNOWN,
    ARMV7S,
    ARM64;

    public static final HashMap ABI_BY_NAME;

    static {
        ABI_BY_NAME = new HashMap(4);
        ABI_BY_NAME.put("armeabi-v7a", ARMV7);
        ABI_BY_NAME.put("armeabi", ARMV6);
        ABI_BY_NAME.put("arm64-v8a", ARM64);
        ABI_BY_NAME.put("x86", X86_32);
    }
}
