/*
 * Holds the shared instance of the boolean remote config key "ob4_enabled", with true as its
 * default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Ob4Enabled extends RemoteKeys.BooleanKey {
    public static final Ob4Enabled INSTANCE = new Ob4Enabled("ob4_enabled", true);

    public Ob4Enabled(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
