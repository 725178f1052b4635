/*
 * Holds the shared instance of the boolean remote config key "ob3_next_button_first_state", built
 * with true as its default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Ob3NextButtonFirstStateKey extends RemoteKeys.BooleanKey {
    public static final Ob3NextButtonFirstStateKey INSTANCE = new Ob3NextButtonFirstStateKey("ob3_next_button_first_state", true);

    public Ob3NextButtonFirstStateKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
