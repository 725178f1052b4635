/*
 * Holds the shared instance of the boolean remote config key "lfo2_floor1", with true as its
 * default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Lfo2Floor1Key extends RemoteKeys.BooleanKey {
    public static final Lfo2Floor1Key INSTANCE = new Lfo2Floor1Key("lfo2_floor1", true);

    public Lfo2Floor1Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
