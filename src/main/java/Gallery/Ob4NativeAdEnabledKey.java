/*
 * Holds the shared instance of the boolean remote config key "ob4_native_ad_enabled", built with
 * true as its default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Ob4NativeAdEnabledKey extends RemoteKeys.BooleanKey {
    public static final Ob4NativeAdEnabledKey INSTANCE = new Ob4NativeAdEnabledKey("ob4_native_ad_enabled", true);

    public Ob4NativeAdEnabledKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
