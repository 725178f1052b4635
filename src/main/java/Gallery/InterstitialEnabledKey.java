/*
 * Holds the shared instance of the boolean remote config key "interstitial_enabled", built with
 * true as its default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class InterstitialEnabledKey extends RemoteKeys.BooleanKey {
    public static final InterstitialEnabledKey INSTANCE = new InterstitialEnabledKey("interstitial_enabled", true);

    public InterstitialEnabledKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
