/*
 * Boolean remote config key "show_inter_splash" with default true, shared through the static
 * INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowInterSplashKey extends RemoteKeys.BooleanKey {
    public static final ShowInterSplashKey INSTANCE = new ShowInterSplashKey("show_inter_splash", true);

    public ShowInterSplashKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
