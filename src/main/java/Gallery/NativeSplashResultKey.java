/*
 * Holds the shared instance of the boolean remote config key "native_splash_result", built with
 * true as its default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class NativeSplashResultKey extends RemoteKeys.BooleanKey {
    public static final NativeSplashResultKey INSTANCE = new NativeSplashResultKey("native_splash_result", true);

    public NativeSplashResultKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
