/*
 * Holds the shared instance of the string remote config key "inter_splash_last_id". The static
 * block sets an empty-string default before INSTANCE is assigned.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class InterSplashLastIdKey extends RemoteKeys.StringKey {
    public static final InterSplashLastIdKey INSTANCE;

    static {
        InterSplashLastIdKey key = new InterSplashLastIdKey("inter_splash_last_id");
        key.setDefaultValue("");
        INSTANCE = key;
    }

    public InterSplashLastIdKey(String key) {
        super(key);
    }
}
