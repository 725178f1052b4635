/*
 * Holds the shared instance of the string remote config key "interstitial_ad_id1". The static
 * block sets an empty-string default before INSTANCE is assigned.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class InterstitialAdId1Key extends RemoteKeys.StringKey {
    public static final InterstitialAdId1Key INSTANCE;

    static {
        InterstitialAdId1Key key = new InterstitialAdId1Key("interstitial_ad_id1");
        key.setDefaultValue("");
        INSTANCE = key;
    }

    public InterstitialAdId1Key(String key) {
        super(key);
    }
}
