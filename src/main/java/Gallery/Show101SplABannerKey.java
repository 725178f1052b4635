/*
 * Declares the boolean remote-config key show_101_spl_a_banner as a singleton with a default of
 * true, created once in the static initializer.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show101SplABannerKey extends RemoteKeys.BooleanKey {
    public static final Show101SplABannerKey SHOW_101_SPL_A_BANNER;

    static {
        Show101SplABannerKey show101SplABannerKey = new Show101SplABannerKey("show_101_spl_a_banner", true);
        SHOW_101_SPL_A_BANNER = show101SplABannerKey;
    }

    public Show101SplABannerKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
