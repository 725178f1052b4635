/*
 * Remote-config boolean key "full_screen2_floor_key2" with a default of true, reached through the
 * static INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class FullScreen2FloorKey2 extends RemoteKeys.BooleanKey {
    public static final FullScreen2FloorKey2 INSTANCE = new FullScreen2FloorKey2("full_screen2_floor_key2", true);

    public FullScreen2FloorKey2(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
