/*
 * Holds the shared instance of the boolean remote config key "ob_list_flag0", with true as its
 * default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ObListFlag0Key extends RemoteKeys.BooleanKey {
    public static final ObListFlag0Key INSTANCE = new ObListFlag0Key("ob_list_flag0", true);

    public ObListFlag0Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
