/*
 * Boolean remote config key "show_lfo2_extra" with default true, shared through the static
 * INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowLfo2ExtraKey extends RemoteKeys.BooleanKey {
    public static final ShowLfo2ExtraKey INSTANCE = new ShowLfo2ExtraKey("show_lfo2_extra", true);

    public ShowLfo2ExtraKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
