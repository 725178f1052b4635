/*
 * Declares the remote-config string-enum key layout_native_ads_onb2 as a singleton with LAYOUT_1
 * as its default. LayoutNativeOnb2Key uses the same key name.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue;

public final class LayoutNativeOnb2AltKey extends RemoteKeys.StringEnumKey {
    public static final LayoutNativeOnb2AltKey LAYOUT_NATIVE_ADS_ONB2;

    static {
        RemoteValue.LayoutNative layoutNative = RemoteValue.LayoutNative.LAYOUT_1;
        LayoutNativeOnb2AltKey layoutNativeOnb2AltKey = new LayoutNativeOnb2AltKey("layout_native_ads_onb2");
        // The default is set before the instance is published to the static field, so any reader
        // sees it already configured.
        layoutNativeOnb2AltKey.setDefaultValue(layoutNative);
        LAYOUT_NATIVE_ADS_ONB2 = layoutNativeOnb2AltKey;
    }

    public LayoutNativeOnb2AltKey(String key) {
        super(key);
    }
}
