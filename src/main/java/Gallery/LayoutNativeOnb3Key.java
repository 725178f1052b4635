/*
 * Holds the shared instance of the remote config key "layout_native_onb3", typed as
 * RemoteValue.LayoutNative. The static block sets LAYOUT_1 as the default before INSTANCE is
 * assigned.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue;

public final class LayoutNativeOnb3Key extends RemoteKeys.StringEnumKey<RemoteValue.LayoutNative> {
    public static final LayoutNativeOnb3Key INSTANCE;

    static {
        LayoutNativeOnb3Key key = new LayoutNativeOnb3Key("layout_native_onb3");
        key.setDefaultValue(RemoteValue.LayoutNative.LAYOUT_1);
        INSTANCE = key;
    }

    public LayoutNativeOnb3Key(String key) {
        super(key);
    }
}
