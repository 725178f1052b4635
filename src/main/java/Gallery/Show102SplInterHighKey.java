/*
 * Defines the boolean remote config key show_102_spl_n_inter_high1 with a default of true, shared
 * through a single static INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show102SplInterHighKey extends RemoteKeys.BooleanKey {
    public static final Show102SplInterHighKey INSTANCE = new Show102SplInterHighKey("show_102_spl_n_inter_high1", true);

    public Show102SplInterHighKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
