/*
 * Remote-config boolean key "full_screen_native" with a default of true, reached through the
 * static field KEY rather than INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class FullScreenNativeKey extends RemoteKeys.BooleanKey {
    public static final FullScreenNativeKey KEY = new FullScreenNativeKey("full_screen_native", true);

    public FullScreenNativeKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
