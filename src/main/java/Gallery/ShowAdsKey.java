/*
 * Boolean remote config key "show_ads" with default false, the only boolean key in these files
 * that does not default to true.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowAdsKey extends RemoteKeys.BooleanKey {
    public static final ShowAdsKey INSTANCE = new ShowAdsKey("show_ads", false);

    public ShowAdsKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
