/*
 * Boolean remote config key "show_202_lfo2_n_native" with default true, shared through the static
 * INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNative202Key extends RemoteKeys.BooleanKey {
    public static final ShowNative202Key INSTANCE = new ShowNative202Key("show_202_lfo2_n_native", true);

    public ShowNative202Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
