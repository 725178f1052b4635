/*
 * Holds the shared instance of the boolean remote config key "ob_flag1", with true as its default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ObFlag1Key extends RemoteKeys.BooleanKey {
    public static final ObFlag1Key INSTANCE = new ObFlag1Key("ob_flag1", true);

    public ObFlag1Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
