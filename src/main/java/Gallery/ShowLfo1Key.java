/*
 * Boolean remote config key "show_lfo1" with default true; its shared instance is named SHOW_LFO1,
 * not INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowLfo1Key extends RemoteKeys.BooleanKey {
    public static final ShowLfo1Key SHOW_LFO1 = new ShowLfo1Key("show_lfo1", true);

    public ShowLfo1Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
