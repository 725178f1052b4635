/*
 * Holds the shared instance of the string remote config key "inter_splash_lfo_id". The static
 * block sets an empty-string default before INSTANCE is assigned.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class InterSplashLfoIdKey extends RemoteKeys.StringKey {
    public static final InterSplashLfoIdKey INSTANCE;

    static {
        InterSplashLfoIdKey key = new InterSplashLfoIdKey("inter_splash_lfo_id");
        key.setDefaultValue("");
        INSTANCE = key;
    }

    public InterSplashLfoIdKey(String key) {
        super(key);
    }
}
