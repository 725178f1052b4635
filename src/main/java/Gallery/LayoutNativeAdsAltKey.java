package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue;

public final class LayoutNativeAdsAltKey extends RemoteKeys.StringEnumKey {
    public static final LayoutNativeAdsAltKey LAYOUT_NATIVE_ADS_ONB1_ALT;

    static {
        RemoteValue.LayoutNative layoutNative = RemoteValue.LayoutNative.LAYOUT_1;
        // Uses the same key string as LayoutNativeAdsKey. The default is set to LAYOUT_1 before the instance
        // is published.
        LayoutNativeAdsAltKey layoutNativeAdsAltKey = new LayoutNativeAdsAltKey("layout_native_ads_onb1");
        layoutNativeAdsAltKey.setDefaultValue(layoutNative);
        LAYOUT_NATIVE_ADS_ONB1_ALT = layoutNativeAdsAltKey;
    }

    public LayoutNativeAdsAltKey(String key) {
        super(key);
    }
}
