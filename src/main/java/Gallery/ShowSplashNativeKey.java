/*
 * Remote-config boolean key "show_splash_native" with default true; callers reach it through the
 * static INSTANCE field shared app-wide.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowSplashNativeKey extends RemoteKeys.BooleanKey {
    public static final ShowSplashNativeKey INSTANCE = new ShowSplashNativeKey("show_splash_native", true);

    public ShowSplashNativeKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
