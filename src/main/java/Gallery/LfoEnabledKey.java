/*
 * Holds the shared instance of the boolean remote config key "lfo_enabled", with true as its
 * default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class LfoEnabledKey extends RemoteKeys.BooleanKey {
    public static final LfoEnabledKey INSTANCE = new LfoEnabledKey("lfo_enabled", true);

    public LfoEnabledKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
