/*
 * Declares one shared remote-config boolean key named show_201_lfo1_n_native with a default of
 * true.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowLfo1NativeKey extends RemoteKeys.BooleanKey {
    public static final ShowLfo1NativeKey SHOW_201_LFO1_NATIVE = new ShowLfo1NativeKey("show_201_lfo1_n_native", true);

    public ShowLfo1NativeKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
