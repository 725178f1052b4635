/*
 * Boolean remote config key "show102_spl_o_inter_high" with default true, shared through the
 * static INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show102SplOInterHighKey extends RemoteKeys.BooleanKey {
    public static final Show102SplOInterHighKey INSTANCE = new Show102SplOInterHighKey("show102_spl_o_inter_high", true);

    public Show102SplOInterHighKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
