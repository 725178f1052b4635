/*
 * Boolean remote-config key whose default is true. The shared SHOW_102_SPL_O_INTER_HIGH instance
 * is created once, when the class initializes.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show102SplOInterHighFlag extends RemoteKeys.BooleanKey {
    public static final Show102SplOInterHighFlag SHOW_102_SPL_O_INTER_HIGH = new Show102SplOInterHighFlag("show_102_spl_o_inter_high", true);

    public Show102SplOInterHighFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
