/*
 * Defines the boolean remote config key show_304_onb4_n_native_high with a default of true, shared
 * through a single static INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show304Onb4NativeHighKey extends RemoteKeys.BooleanKey {
    public static final Show304Onb4NativeHighKey INSTANCE = new Show304Onb4NativeHighKey("show_304_onb4_n_native_high", true);

    public Show304Onb4NativeHighKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
