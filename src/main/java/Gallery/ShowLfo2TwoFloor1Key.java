/*
 * Boolean remote config key "show_lfo2_two_floor1" with default true, shared through the static
 * INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowLfo2TwoFloor1Key extends RemoteKeys.BooleanKey {
    public static final ShowLfo2TwoFloor1Key INSTANCE = new ShowLfo2TwoFloor1Key("show_lfo2_two_floor1", true);

    public ShowLfo2TwoFloor1Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
