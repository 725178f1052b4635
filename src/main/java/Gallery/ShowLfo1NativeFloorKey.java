/*
 * Boolean remote config key "show_lfo1_native_floor" with default true, shared through the static
 * INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowLfo1NativeFloorKey extends RemoteKeys.BooleanKey {
    public static final ShowLfo1NativeFloorKey INSTANCE = new ShowLfo1NativeFloorKey("show_lfo1_native_floor", true);

    public ShowLfo1NativeFloorKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
