/*
 * Declares the boolean remote-config key show_201_lfo1_n_native_high2 as a single shared instance
 * with a default of true, built in the static initializer.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show201Lfo1NativeHigh2Key2 extends RemoteKeys.BooleanKey {
    public static final Show201Lfo1NativeHigh2Key2 SHOW_201_LFO1_N_NATIVE_HIGH2;

    static {
        Show201Lfo1NativeHigh2Key2 show201Lfo1NativeHigh2Key2 = new Show201Lfo1NativeHigh2Key2("show_201_lfo1_n_native_high2", true);
        SHOW_201_LFO1_N_NATIVE_HIGH2 = show201Lfo1NativeHigh2Key2;
    }

    public Show201Lfo1NativeHigh2Key2(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
