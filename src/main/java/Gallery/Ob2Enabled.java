/*
 * Holds the shared instance of the boolean remote config key "ob2_enabled", with true as its
 * default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Ob2Enabled extends RemoteKeys.BooleanKey {
    public static final Ob2Enabled INSTANCE = new Ob2Enabled("ob2_enabled", true);

    public Ob2Enabled(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
