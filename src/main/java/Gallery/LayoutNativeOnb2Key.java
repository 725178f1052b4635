/*
 * Declares the remote-config string-enum key layout_native_ads_onb2 as a singleton whose default
 * is LAYOUT_1. The key name matches the one in LayoutNativeOnb2AltKey.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue;

public final class LayoutNativeOnb2Key extends RemoteKeys.StringEnumKey {
    public static final LayoutNativeOnb2Key LAYOUT_NATIVE_ADS_ONB2;

    static {
        RemoteValue.LayoutNative layoutNative = RemoteValue.LayoutNative.LAYOUT_1;
        LayoutNativeOnb2Key layoutNativeOnb2Key = new LayoutNativeOnb2Key("layout_native_ads_onb2");
        layoutNativeOnb2Key.setDefaultValue(layoutNative);
        LAYOUT_NATIVE_ADS_ONB2 = layoutNativeOnb2Key;
    }

    public LayoutNativeOnb2Key(String key) {
        super(key);
    }
}
