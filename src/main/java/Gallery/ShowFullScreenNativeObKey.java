/*
 * Boolean remote config key "show_full_screen_native_ob" with default true; its shared instance is
 * named SHOW_FULL_SCREEN_NATIVE_OB, not INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowFullScreenNativeObKey extends RemoteKeys.BooleanKey {
    public static final ShowFullScreenNativeObKey SHOW_FULL_SCREEN_NATIVE_OB = new ShowFullScreenNativeObKey("show_full_screen_native_ob", true);

    public ShowFullScreenNativeObKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
