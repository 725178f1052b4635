/*
 * Holds the shared instance of the boolean remote config key "native_splash", with true as its
 * default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class NativeSplashKey extends RemoteKeys.BooleanKey {
    public static final NativeSplashKey INSTANCE = new NativeSplashKey("native_splash", true);

    public NativeSplashKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
