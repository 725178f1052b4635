/*
 * Boolean remote config key "show301_onb1_native2_floor_key2" with default true, shared through
 * the static INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show301Onb1Native2FloorKey2 extends RemoteKeys.BooleanKey {
    public static final Show301Onb1Native2FloorKey2 INSTANCE = new Show301Onb1Native2FloorKey2("show301_onb1_native2_floor_key2", true);

    public Show301Onb1Native2FloorKey2(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
