/*
 * Holds the shared instance of the boolean remote config key "native_splash_high", built with true
 * as its default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class NativeSplashHighKey extends RemoteKeys.BooleanKey {
    public static final NativeSplashHighKey INSTANCE = new NativeSplashHighKey("native_splash_high", true);

    public NativeSplashHighKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
