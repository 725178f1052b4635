package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue;

public final class LayoutNativeAdsQuestion2Key extends RemoteKeys.StringEnumKey {
    public static final LayoutNativeAdsQuestion2Key LAYOUT_NATIVE_ADS_QUESTION_2;

    public LayoutNativeAdsQuestion2Key(String key) {
        super(key);
    }

    static {
        // LAYOUT_1 is set as the default inside the static initializer, before the instance is published
        // through the field.
        RemoteValue.LayoutNative layoutNative = RemoteValue.LayoutNative.LAYOUT_1;
        LayoutNativeAdsQuestion2Key layoutNativeAdsQuestion2Key = new LayoutNativeAdsQuestion2Key("layout_native_ads_question_2");
        layoutNativeAdsQuestion2Key.setDefaultValue(layoutNative);
        LAYOUT_NATIVE_ADS_QUESTION_2 = layoutNativeAdsQuestion2Key;
    }
}
