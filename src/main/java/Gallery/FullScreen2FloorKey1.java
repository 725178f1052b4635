/*
 * Remote-config boolean key "full_screen2_floor_key1" with a default of true, reached through the
 * static INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class FullScreen2FloorKey1 extends RemoteKeys.BooleanKey {
    public static final FullScreen2FloorKey1 INSTANCE = new FullScreen2FloorKey1("full_screen2_floor_key1", true);

    public FullScreen2FloorKey1(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
