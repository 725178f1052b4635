/*
 * Singleton boolean remote-config key "show_102_spl_a_inter", which defaults to true.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show102SplInterKey extends RemoteKeys.BooleanKey {
    public static final Show102SplInterKey INSTANCE = new Show102SplInterKey("show_102_spl_a_inter", true);

    public Show102SplInterKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
