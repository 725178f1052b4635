/*
 * Holds the shared instance of the boolean remote config key "ob3_two_floor_ad", with true as its
 * default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Ob3TwoFloorAdKey extends RemoteKeys.BooleanKey {
    public static final Ob3TwoFloorAdKey INSTANCE = new Ob3TwoFloorAdKey("ob3_two_floor_ad", true);

    public Ob3TwoFloorAdKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
