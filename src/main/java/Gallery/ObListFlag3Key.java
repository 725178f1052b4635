/*
 * Holds the shared instance of the boolean remote config key "ob_list_flag3", with true as its
 * default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ObListFlag3Key extends RemoteKeys.BooleanKey {
    public static final ObListFlag3Key INSTANCE = new ObListFlag3Key("ob_list_flag3", true);

    public ObListFlag3Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
