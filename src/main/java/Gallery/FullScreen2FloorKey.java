/*
 * Remote-config boolean key "full_screen2_floor" with a default of true, reached through the
 * static INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class FullScreen2FloorKey extends RemoteKeys.BooleanKey {
    public static final FullScreen2FloorKey INSTANCE = new FullScreen2FloorKey("full_screen2_floor", true);

    public FullScreen2FloorKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
