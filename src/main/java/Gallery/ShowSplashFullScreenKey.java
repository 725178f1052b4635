/*
 * Remote-config boolean key "show_splash_full_screen" with default true; callers reach it through
 * the static INSTANCE field, built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowSplashFullScreenKey extends RemoteKeys.BooleanKey {
    public static final ShowSplashFullScreenKey INSTANCE = new ShowSplashFullScreenKey("show_splash_full_screen", true);

    public ShowSplashFullScreenKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
