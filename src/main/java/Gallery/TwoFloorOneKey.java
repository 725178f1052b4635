/*
 * Remote-config boolean key "two_floor_one" with default true; callers reach it through the static
 * INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class TwoFloorOneKey extends RemoteKeys.BooleanKey {
    public static final TwoFloorOneKey INSTANCE = new TwoFloorOneKey("two_floor_one", true);

    public TwoFloorOneKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
