/*
 * Holds the shared instance of the boolean remote config key "inter_splash_second_id_enabled",
 * built with true as its default value.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class InterSplashSecondIdEnabledKey extends RemoteKeys.BooleanKey {
    public static final InterSplashSecondIdEnabledKey INSTANCE = new InterSplashSecondIdEnabledKey("inter_splash_second_id_enabled", true);

    public InterSplashSecondIdEnabledKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
