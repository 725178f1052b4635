/*
 * Holds the shared instance of the boolean remote config key "lfo2_floor", with true as its
 * default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Lfo2FloorKey extends RemoteKeys.BooleanKey {
    public static final Lfo2FloorKey INSTANCE = new Lfo2FloorKey("lfo2_floor", true);

    public Lfo2FloorKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
