/*
 * Boolean remote config key "show_302_onb2_n_native" with default true, shared through the static
 * INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show302Onb2NativeFlag extends RemoteKeys.BooleanKey {
    public static final Show302Onb2NativeFlag INSTANCE = new Show302Onb2NativeFlag("show_302_onb2_n_native", true);

    public Show302Onb2NativeFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
