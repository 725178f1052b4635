/*
 * Boolean remote config key "show_304_onb4_n_native" with default true, shared through the static
 * INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show304Onb4NativeFlag extends RemoteKeys.BooleanKey {
    public static final Show304Onb4NativeFlag INSTANCE = new Show304Onb4NativeFlag("show_304_onb4_n_native", true);

    public Show304Onb4NativeFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
