package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

/**
 * On by default: with any of the four native-splash flags on, a user who has not finished onboarding is shown it.
 */
public final class NativeSplashEnabledKey extends RemoteKeys.BooleanKey {
    public static final NativeSplashEnabledKey INSTANCE = new NativeSplashEnabledKey("native_splash_enabled", true);

    public NativeSplashEnabledKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
