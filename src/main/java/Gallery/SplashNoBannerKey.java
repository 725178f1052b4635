package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

/**
 * Off by default: the splash keeps its banner (as show_101_spl_a_banner), the native splash does not replace it.
 */
public final class SplashNoBannerKey extends RemoteKeys.BooleanKey {
    public static final SplashNoBannerKey INSTANCE = new SplashNoBannerKey("splash_no_banner", false);

    public SplashNoBannerKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
