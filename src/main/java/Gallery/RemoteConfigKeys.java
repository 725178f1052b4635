/*
 * Declares one shared boolean remote config key, "remote_config_keys", whose default is true.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class RemoteConfigKeys extends RemoteKeys.BooleanKey {
    public static final RemoteConfigKeys INSTANCE = new RemoteConfigKeys("remote_config_keys", true);

    public RemoteConfigKeys(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
