/*
 * Singleton boolean remote-config key "show_201_lfo1_n_native_high", which defaults to true.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show201Lfo1NativeHighKey2 extends RemoteKeys.BooleanKey {
    public static final Show201Lfo1NativeHighKey2 INSTANCE = new Show201Lfo1NativeHighKey2("show_201_lfo1_n_native_high", true);

    public Show201Lfo1NativeHighKey2(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
