/*
 * Holds the shared instance of the boolean remote config key "lfo2_all_price", built with true as
 * its default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Lfo2AllPriceKey extends RemoteKeys.BooleanKey {
    public static final Lfo2AllPriceKey INSTANCE = new Lfo2AllPriceKey("lfo2_all_price", true);

    public Lfo2AllPriceKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
