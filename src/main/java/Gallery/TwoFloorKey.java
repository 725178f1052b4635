/*
 * Remote-config boolean key "two_floor" with default true; callers reach it through the static
 * INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class TwoFloorKey extends RemoteKeys.BooleanKey {
    public static final TwoFloorKey INSTANCE = new TwoFloorKey("two_floor", true);

    public TwoFloorKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
