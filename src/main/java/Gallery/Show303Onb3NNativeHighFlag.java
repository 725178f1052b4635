/*
 * Boolean remote-config key whose default is true. The shared SHOW_303_ONB3_N_NATIVE_HIGH instance
 * is created once, when the class initializes.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show303Onb3NNativeHighFlag extends RemoteKeys.BooleanKey {
    public static final Show303Onb3NNativeHighFlag SHOW_303_ONB3_N_NATIVE_HIGH = new Show303Onb3NNativeHighFlag("show_303_onb3_n_native_high", true);

    public Show303Onb3NNativeHighFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
