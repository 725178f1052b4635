package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue;

public final class LayoutNativeKey extends RemoteKeys.StringEnumKey {
    public static final LayoutNativeKey LAYOUT_NATIVE_ONB1;

    static {
        // LAYOUT_1 is set as the default before the instance is published in the static field, so
        // readers never see it unset.
        RemoteValue.LayoutNative layoutNative = RemoteValue.LayoutNative.LAYOUT_1;
        LayoutNativeKey layoutNativeKey = new LayoutNativeKey("layout_native_ads_onb1");
        layoutNativeKey.setDefaultValue(layoutNative);
        LAYOUT_NATIVE_ONB1 = layoutNativeKey;
    }

    public LayoutNativeKey(String key) {
        super(key);
    }
}
