/*
 * Holds the shared instance of the string remote config key "interstitial1_id". The static block
 * sets an empty-string default before INSTANCE is assigned.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Interstitial1IdKey extends RemoteKeys.StringKey {
    public static final Interstitial1IdKey INSTANCE;

    static {
        Interstitial1IdKey key = new Interstitial1IdKey("interstitial1_id");
        key.setDefaultValue("");
        INSTANCE = key;
    }

    public Interstitial1IdKey(String key) {
        super(key);
    }
}
