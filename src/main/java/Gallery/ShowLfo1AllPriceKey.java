/*
 * Boolean remote config key "show_lfo1_all_price" with default true, shared through the static
 * INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowLfo1AllPriceKey extends RemoteKeys.BooleanKey {
    public static final ShowLfo1AllPriceKey INSTANCE = new ShowLfo1AllPriceKey("show_lfo1_all_price", true);

    public ShowLfo1AllPriceKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
