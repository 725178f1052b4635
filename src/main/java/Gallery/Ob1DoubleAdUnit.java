/*
 * Holds the shared instance of the boolean remote config key "ob1_double_ad_unit", with true as
 * its default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Ob1DoubleAdUnit extends RemoteKeys.BooleanKey {
    public static final Ob1DoubleAdUnit INSTANCE = new Ob1DoubleAdUnit("ob1_double_ad_unit", true);

    public Ob1DoubleAdUnit(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
