package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue;

public final class LayoutNativeAdsKey extends RemoteKeys.StringEnumKey {
    public static final LayoutNativeAdsKey LAYOUT_NATIVE_ADS_ONB1;

    static {
        RemoteValue.LayoutNative layoutNative = RemoteValue.LayoutNative.LAYOUT_1;
        LayoutNativeAdsKey layoutNativeAdsKey = new LayoutNativeAdsKey("layout_native_ads_onb1");
        // Sets the default to LAYOUT_1 on the instance before it is published in LAYOUT_NATIVE_ADS_ONB1.
        layoutNativeAdsKey.setDefaultValue(layoutNative);
        LAYOUT_NATIVE_ADS_ONB1 = layoutNativeAdsKey;
    }

    public LayoutNativeAdsKey(String key) {
        super(key);
    }
}
