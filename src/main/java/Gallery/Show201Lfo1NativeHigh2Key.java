/*
 * Declares one shared remote-config boolean key named show_201_lfo1_n_native_high2 whose default
 * value is true.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show201Lfo1NativeHigh2Key extends RemoteKeys.BooleanKey {
    public static final Show201Lfo1NativeHigh2Key SHOW_201_LFO1_NATIVE_HIGH2 = new Show201Lfo1NativeHigh2Key("show_201_lfo1_n_native_high2", true);

    public Show201Lfo1NativeHigh2Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
