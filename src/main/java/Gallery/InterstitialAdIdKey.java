/*
 * Holds the shared instance of the string remote config key "interstitial_ad_id". The static block
 * sets an empty-string default before INSTANCE is assigned.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class InterstitialAdIdKey extends RemoteKeys.StringKey {
    public static final InterstitialAdIdKey INSTANCE;

    static {
        InterstitialAdIdKey key = new InterstitialAdIdKey("interstitial_ad_id");
        key.setDefaultValue("");
        INSTANCE = key;
    }

    public InterstitialAdIdKey(String key) {
        super(key);
    }
}
