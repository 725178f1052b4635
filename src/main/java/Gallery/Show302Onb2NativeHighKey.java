/*
 * Declares one shared remote-config boolean key named show_302_onb2_n_native_high whose default
 * value is true.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show302Onb2NativeHighKey extends RemoteKeys.BooleanKey {
    public static final Show302Onb2NativeHighKey SHOW_302_ONB2_NATIVE_HIGH = new Show302Onb2NativeHighKey("show_302_onb2_n_native_high", true);

    public Show302Onb2NativeHighKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
