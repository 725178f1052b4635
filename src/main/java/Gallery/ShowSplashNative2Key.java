/*
 * Remote-config boolean key "show_splash_native2" with default true; callers reach it through the
 * static INSTANCE field shared app-wide.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowSplashNative2Key extends RemoteKeys.BooleanKey {
    public static final ShowSplashNative2Key INSTANCE = new ShowSplashNative2Key("show_splash_native2", true);

    public ShowSplashNative2Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
