/*
 * Holds the shared instance of the string remote config key "inter_splash_second_id". The static
 * block sets an empty-string default before INSTANCE is assigned to it.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class InterSplashSecondIdKey extends RemoteKeys.StringKey {
    public static final InterSplashSecondIdKey INSTANCE;

    static {
        InterSplashSecondIdKey key = new InterSplashSecondIdKey("inter_splash_second_id");
        key.setDefaultValue("");
        INSTANCE = key;
    }

    public InterSplashSecondIdKey(String key) {
        super(key);
    }
}
