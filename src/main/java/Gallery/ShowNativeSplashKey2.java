/*
 * Remote-config boolean key "show_native_splash" (not "show_splash_native") with default true,
 * reached through the static INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNativeSplashKey2 extends RemoteKeys.BooleanKey {
    public static final ShowNativeSplashKey2 INSTANCE = new ShowNativeSplashKey2("show_native_splash", true);

    public ShowNativeSplashKey2(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
