/*
 * Boolean remote config key "show_banner" with default true, shared through the static INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowBannerKey extends RemoteKeys.BooleanKey {
    public static final ShowBannerKey INSTANCE = new ShowBannerKey("show_banner", true);

    public ShowBannerKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
