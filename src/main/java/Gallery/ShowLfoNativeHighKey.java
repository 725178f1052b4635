/*
 * Boolean remote config key "show_lfo_native_high" with default true, shared through the static
 * INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowLfoNativeHighKey extends RemoteKeys.BooleanKey {
    public static final ShowLfoNativeHighKey INSTANCE = new ShowLfoNativeHighKey("show_lfo_native_high", true);

    public ShowLfoNativeHighKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
