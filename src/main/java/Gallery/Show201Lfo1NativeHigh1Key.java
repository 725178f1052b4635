/*
 * Boolean remote config key "show_201_lfo1_n_native_high1" with default true, shared through the
 * static INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show201Lfo1NativeHigh1Key extends RemoteKeys.BooleanKey {
    public static final Show201Lfo1NativeHigh1Key INSTANCE = new Show201Lfo1NativeHigh1Key("show_201_lfo1_n_native_high1", true);

    public Show201Lfo1NativeHigh1Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
