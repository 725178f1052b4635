package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

/**
 * Holds the shared instance of the boolean remote config key "multi_inter", with true as its
 * default.
 */
public final class MultiInterKey extends RemoteKeys.BooleanKey {
    public static final MultiInterKey INSTANCE = new MultiInterKey("multi_inter", true);

    public MultiInterKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
