/*
 * Holds the shared instance of the boolean remote config key "inter_splash_lfo_id_enabled", built
 * with true as its default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class InterSplashLfoIdEnabledKey extends RemoteKeys.BooleanKey {
    public static final InterSplashLfoIdEnabledKey INSTANCE = new InterSplashLfoIdEnabledKey("inter_splash_lfo_id_enabled", true);

    public InterSplashLfoIdEnabledKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
