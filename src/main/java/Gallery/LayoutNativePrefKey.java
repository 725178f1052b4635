/*
 * Holds the shared instance of the remote config key "layout_native_pref", typed as
 * RemoteValue.LayoutNative. The static block sets LAYOUT_1 as the default before INSTANCE is
 * assigned.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue;

public final class LayoutNativePrefKey extends RemoteKeys.StringEnumKey<RemoteValue.LayoutNative> {
    public static final LayoutNativePrefKey INSTANCE;

    static {
        LayoutNativePrefKey key = new LayoutNativePrefKey("layout_native_pref");
        key.setDefaultValue(RemoteValue.LayoutNative.LAYOUT_1);
        INSTANCE = key;
    }

    public LayoutNativePrefKey(String key) {
        super(key);
    }
}
