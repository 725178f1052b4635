/*
 * Declares one boolean remote-config key, passing its key string and a default of true to
 * RemoteKeys.BooleanKey.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowLfo2NativeKey extends RemoteKeys.BooleanKey {
    public static final ShowLfo2NativeKey SHOW_LFO2_NATIVE_HIGH1 = new ShowLfo2NativeKey("show_202_lfo2_n_native_high1", true);

    public ShowLfo2NativeKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
