/*
 * Boolean remote config key "show_interstitial" with default true, shared through the static
 * INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowInterstitialKey extends RemoteKeys.BooleanKey {
    public static final ShowInterstitialKey INSTANCE = new ShowInterstitialKey("show_interstitial", true);

    public ShowInterstitialKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
