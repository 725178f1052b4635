/*
 * Remote-config boolean key "show_native_full_screen_high" with default true; callers reach it
 * through the static INSTANCE field, built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNativeFullScreenHighKey extends RemoteKeys.BooleanKey {
    public static final ShowNativeFullScreenHighKey INSTANCE = new ShowNativeFullScreenHighKey("show_native_full_screen_high", true);

    public ShowNativeFullScreenHighKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
