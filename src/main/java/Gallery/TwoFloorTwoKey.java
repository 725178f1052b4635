/*
 * Remote-config boolean key "two_floor_two" with default true; callers reach it through the static
 * INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class TwoFloorTwoKey extends RemoteKeys.BooleanKey {
    public static final TwoFloorTwoKey INSTANCE = new TwoFloorTwoKey("two_floor_two", true);

    public TwoFloorTwoKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
