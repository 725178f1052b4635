/*
 * Holds the shared instance of the boolean remote config key "lfo_flag", with true as its default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class LfoFlagKey extends RemoteKeys.BooleanKey {
    public static final LfoFlagKey INSTANCE = new LfoFlagKey("lfo_flag", true);

    public LfoFlagKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
