/*
 * Remote-config boolean key "full_scr2_floor" with a default of true, reached through the static
 * INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class FullScr2FloorKey extends RemoteKeys.BooleanKey {
    public static final FullScr2FloorKey INSTANCE = new FullScr2FloorKey("full_scr2_floor", true);

    public FullScr2FloorKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
