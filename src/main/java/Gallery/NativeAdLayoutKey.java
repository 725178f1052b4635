/*
 * Declares a string-enum remote-config key, published as one static instance, with LAYOUT_1 as its
 * default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue;

public final class NativeAdLayoutKey extends RemoteKeys.StringEnumKey {
    /**
     * Set once in the static block to the key named "layout_native_ads_question_1".
     */
    public static final NativeAdLayoutKey layout1Key;

    static {
        RemoteValue.LayoutNative layoutNative = RemoteValue.LayoutNative.LAYOUT_1;
        NativeAdLayoutKey nativeAdLayoutKey = new NativeAdLayoutKey("layout_native_ads_question_1");
        // LAYOUT_1 is set as the default before the key is published in layout1Key.
        nativeAdLayoutKey.setDefaultValue(layoutNative);
        layout1Key = nativeAdLayoutKey;
    }

    public NativeAdLayoutKey(String key) {
        super(key);
    }
}
