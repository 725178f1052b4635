/*
 * Boolean remote config key "show_lfo2_two_floor2" with default true, shared through the static
 * INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowLfo2TwoFloor2Key extends RemoteKeys.BooleanKey {
    public static final ShowLfo2TwoFloor2Key INSTANCE = new ShowLfo2TwoFloor2Key("show_lfo2_two_floor2", true);

    public ShowLfo2TwoFloor2Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
