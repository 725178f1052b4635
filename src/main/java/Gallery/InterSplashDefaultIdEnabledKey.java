/*
 * Holds the shared instance of the boolean remote config key "inter_splash_default_id_enabled",
 * built with true as its default value.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class InterSplashDefaultIdEnabledKey extends RemoteKeys.BooleanKey {
    public static final InterSplashDefaultIdEnabledKey INSTANCE = new InterSplashDefaultIdEnabledKey("inter_splash_default_id_enabled", true);

    public InterSplashDefaultIdEnabledKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
