/*
 * Remote-config boolean key "show_301_onb1_n_native_high", held as one shared static instance with
 * default value true.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show301Onb1NativeKey extends RemoteKeys.BooleanKey {
    public static final Show301Onb1NativeKey show301Onb1NativeHighKey = new Show301Onb1NativeKey("show_301_onb1_n_native_high", true);

    public Show301Onb1NativeKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
