/*
 * Holds the shared instance of the boolean remote config key "ob_list_flag1", with true as its
 * default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ObListFlag1Key extends RemoteKeys.BooleanKey {
    public static final ObListFlag1Key INSTANCE = new ObListFlag1Key("ob_list_flag1", true);

    public ObListFlag1Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
