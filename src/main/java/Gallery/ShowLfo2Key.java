/*
 * Boolean remote config key "show_lfo2" with default true, shared through the static INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowLfo2Key extends RemoteKeys.BooleanKey {
    public static final ShowLfo2Key INSTANCE = new ShowLfo2Key("show_lfo2", true);

    public ShowLfo2Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
