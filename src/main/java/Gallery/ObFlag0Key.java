/*
 * Holds the shared instance of the boolean remote config key "ob_flag0", with true as its default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ObFlag0Key extends RemoteKeys.BooleanKey {
    public static final ObFlag0Key INSTANCE = new ObFlag0Key("ob_flag0", true);

    public ObFlag0Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
