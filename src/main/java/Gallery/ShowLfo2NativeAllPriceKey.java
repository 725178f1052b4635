/*
 * Boolean remote config key "show_lfo2_native_all_price" with default true, shared through the
 * static INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowLfo2NativeAllPriceKey extends RemoteKeys.BooleanKey {
    public static final ShowLfo2NativeAllPriceKey INSTANCE = new ShowLfo2NativeAllPriceKey("show_lfo2_native_all_price", true);

    public ShowLfo2NativeAllPriceKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
