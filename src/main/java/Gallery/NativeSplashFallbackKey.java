/*
 * Holds the shared instance of the boolean remote config key "native_splash_fallback", built with
 * true as its default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class NativeSplashFallbackKey extends RemoteKeys.BooleanKey {
    public static final NativeSplashFallbackKey INSTANCE = new NativeSplashFallbackKey("native_splash_fallback", true);

    public NativeSplashFallbackKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
