package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue;

/**
 * Remote config key "layout_native_full_screen": the layout of the full-screen native, LAYOUT_1 by default.
 */
public final class LayoutNativeFullScreenKey extends RemoteKeys.StringEnumKey {
    public static final LayoutNativeFullScreenKey INSTANCE = new LayoutNativeFullScreenKey("layout_native_full_screen");

    static {
        INSTANCE.setDefaultValue(RemoteValue.LayoutNative.LAYOUT_1);
    }

    public LayoutNativeFullScreenKey(String key) {
        super(key);
    }
}
