/*
 * Boolean remote config key "show_lfo2_two_floor" with default true, shared through the static
 * INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowLfo2TwoFloorKey extends RemoteKeys.BooleanKey {
    public static final ShowLfo2TwoFloorKey INSTANCE = new ShowLfo2TwoFloorKey("show_lfo2_two_floor", true);

    public ShowLfo2TwoFloorKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
