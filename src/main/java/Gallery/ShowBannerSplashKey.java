/*
 * Boolean remote config key "show_101_spl_a_banner" with default true, shared through the static
 * INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowBannerSplashKey extends RemoteKeys.BooleanKey {
    public static final ShowBannerSplashKey INSTANCE = new ShowBannerSplashKey("show_101_spl_a_banner", true);

    public ShowBannerSplashKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
