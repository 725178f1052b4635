package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue;

public final class LayoutNativeLanguageKey extends RemoteKeys.StringEnumKey {
    public static final LayoutNativeLanguageKey layoutNative1Key;

    static {
        // LAYOUT_1 is set as the default after construction and before layoutNative1Key is
        // published, so readers of the static see it set.
        RemoteValue.LayoutNative layoutNative = RemoteValue.LayoutNative.LAYOUT_1;
        LayoutNativeLanguageKey layoutNativeLanguageKey = new LayoutNativeLanguageKey("layout_native_ads_language_1");
        layoutNativeLanguageKey.setDefaultValue(layoutNative);
        layoutNative1Key = layoutNativeLanguageKey;
    }

    public LayoutNativeLanguageKey(String key) {
        super(key);
    }
}
