/*
 * Holds the shared instance of the boolean remote config key
 * "inter_splash_multi_default_id_enabled", built with true as its default value.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class InterSplashMultiDefaultIdEnabledKey extends RemoteKeys.BooleanKey {
    public static final InterSplashMultiDefaultIdEnabledKey INSTANCE = new InterSplashMultiDefaultIdEnabledKey("inter_splash_multi_default_id_enabled", true);

    public InterSplashMultiDefaultIdEnabledKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
