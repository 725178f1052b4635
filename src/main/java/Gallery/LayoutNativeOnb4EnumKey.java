/*
 * Singleton remote-config string-enum key named "layout_native_ads_onb4". It is built in a static
 * block so its default, RemoteValue.LayoutNative.LAYOUT_1, is set before INSTANCE is published.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue;

public final class LayoutNativeOnb4EnumKey extends RemoteKeys.StringEnumKey {
    public static final LayoutNativeOnb4EnumKey INSTANCE;

    public LayoutNativeOnb4EnumKey(String key) {
        super(key);
    }

    static {
        LayoutNativeOnb4EnumKey layoutNativeOnb4EnumKey = new LayoutNativeOnb4EnumKey("layout_native_ads_onb4");
        layoutNativeOnb4EnumKey.setDefaultValue(RemoteValue.LayoutNative.LAYOUT_1);
        INSTANCE = layoutNativeOnb4EnumKey;
    }
}
