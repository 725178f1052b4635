/*
 * Boolean remote config key "show303_onb3_native_high" with default true, shared through the
 * static INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show303Onb3NativeHighKey extends RemoteKeys.BooleanKey {
    public static final Show303Onb3NativeHighKey INSTANCE = new Show303Onb3NativeHighKey("show303_onb3_native_high", true);

    public Show303Onb3NativeHighKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
