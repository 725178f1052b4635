/*
 * Boolean remote config key "show_202_lfo2_n_native_high2" with default true, shared through the
 * static INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowLfo2NativeHigh2Key extends RemoteKeys.BooleanKey {
    public static final ShowLfo2NativeHigh2Key INSTANCE = new ShowLfo2NativeHigh2Key("show_202_lfo2_n_native_high2", true);

    public ShowLfo2NativeHigh2Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
