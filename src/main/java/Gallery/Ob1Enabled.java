/*
 * Holds the shared instance of the boolean remote config key "ob1_enabled", with true as its
 * default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Ob1Enabled extends RemoteKeys.BooleanKey {
    public static final Ob1Enabled INSTANCE = new Ob1Enabled("ob1_enabled", true);

    public Ob1Enabled(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
