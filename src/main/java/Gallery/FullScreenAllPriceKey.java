/*
 * Remote-config boolean key "full_screen_all_price" with a default of true, reached through the
 * static INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class FullScreenAllPriceKey extends RemoteKeys.BooleanKey {
    public static final FullScreenAllPriceKey INSTANCE = new FullScreenAllPriceKey("full_screen_all_price", true);

    public FullScreenAllPriceKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
