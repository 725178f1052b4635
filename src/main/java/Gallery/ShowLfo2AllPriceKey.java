/*
 * Boolean remote config key "show_lfo2_all_price" with default true, shared through the static
 * INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowLfo2AllPriceKey extends RemoteKeys.BooleanKey {
    public static final ShowLfo2AllPriceKey INSTANCE = new ShowLfo2AllPriceKey("show_lfo2_all_price", true);

    public ShowLfo2AllPriceKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
