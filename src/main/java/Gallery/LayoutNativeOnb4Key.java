/*
 * Singleton remote-config string-enum key for "layout_native_ads_onb4". The static block sets its
 * default to RemoteValue.LayoutNative.LAYOUT_1 before assigning INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue;

public final class LayoutNativeOnb4Key extends RemoteKeys.StringEnumKey {
    public static final LayoutNativeOnb4Key INSTANCE;

    public LayoutNativeOnb4Key(String key) {
        super(key);
    }

    static {
        LayoutNativeOnb4Key layoutNativeOnb4Key = new LayoutNativeOnb4Key("layout_native_ads_onb4");
        layoutNativeOnb4Key.setDefaultValue(RemoteValue.LayoutNative.LAYOUT_1);
        INSTANCE = layoutNativeOnb4Key;
    }
}
