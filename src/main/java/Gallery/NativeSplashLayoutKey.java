/*
 * Holds the shared instance of the boolean remote config key "native_splash_layout", built with
 * true as its default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class NativeSplashLayoutKey extends RemoteKeys.BooleanKey {
    public static final NativeSplashLayoutKey INSTANCE = new NativeSplashLayoutKey("native_splash_layout", true);

    public NativeSplashLayoutKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
