/*
 * Holds the shared instance of the remote config key "layout_native_first", whose value is typed
 * as RemoteValue.LayoutNative. The static block sets LAYOUT_1 as the default before INSTANCE is
 * assigned.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue;

public final class LayoutNativeFirstKey extends RemoteKeys.StringEnumKey<RemoteValue.LayoutNative> {
    public static final LayoutNativeFirstKey INSTANCE;

    static {
        LayoutNativeFirstKey key = new LayoutNativeFirstKey("layout_native_first");
        key.setDefaultValue(RemoteValue.LayoutNative.LAYOUT_1);
        INSTANCE = key;
    }

    public LayoutNativeFirstKey(String key) {
        super(key);
    }
}
