/*
 * Boolean remote config key "show_lfo2_native_floor" with default true, shared through the static
 * INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowLfo2NativeFloorKey extends RemoteKeys.BooleanKey {
    public static final ShowLfo2NativeFloorKey INSTANCE = new ShowLfo2NativeFloorKey("show_lfo2_native_floor", true);

    public ShowLfo2NativeFloorKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
