/*
 * Holds the shared instance of the boolean remote config key "ob_flag3", with true as its default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ObFlag3Key extends RemoteKeys.BooleanKey {
    public static final ObFlag3Key INSTANCE = new ObFlag3Key("ob_flag3", true);

    public ObFlag3Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
