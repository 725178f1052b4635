/*
 * Holds the shared instance of the boolean remote config key "inter_splash_multi_id", built with
 * true as its default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class InterSplashMultiIdKey extends RemoteKeys.BooleanKey {
    public static final InterSplashMultiIdKey INSTANCE = new InterSplashMultiIdKey("inter_splash_multi_id", true);

    public InterSplashMultiIdKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
