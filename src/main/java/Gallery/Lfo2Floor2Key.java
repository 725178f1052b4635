/*
 * Holds the shared instance of the boolean remote config key "lfo2_floor2", with true as its
 * default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Lfo2Floor2Key extends RemoteKeys.BooleanKey {
    public static final Lfo2Floor2Key INSTANCE = new Lfo2Floor2Key("lfo2_floor2", true);

    public Lfo2Floor2Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
