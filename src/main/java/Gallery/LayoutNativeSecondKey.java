/*
 * Holds the shared instance of the remote config key "layout_native_second", whose value is typed
 * as RemoteValue.LayoutNative. The static block sets LAYOUT_1 as the default before INSTANCE is
 * assigned.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue;

public final class LayoutNativeSecondKey extends RemoteKeys.StringEnumKey<RemoteValue.LayoutNative> {
    public static final LayoutNativeSecondKey INSTANCE;

    static {
        LayoutNativeSecondKey key = new LayoutNativeSecondKey("layout_native_second");
        key.setDefaultValue(RemoteValue.LayoutNative.LAYOUT_1);
        INSTANCE = key;
    }

    public LayoutNativeSecondKey(String key) {
        super(key);
    }
}
