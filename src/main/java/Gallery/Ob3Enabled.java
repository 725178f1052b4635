/*
 * Holds the shared instance of the boolean remote config key "ob3_enabled", with true as its
 * default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Ob3Enabled extends RemoteKeys.BooleanKey {
    public static final Ob3Enabled INSTANCE = new Ob3Enabled("ob3_enabled", true);

    public Ob3Enabled(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
