/*
 * A remote config string key named default_ad_unit_id, exposed as the single INSTANCE, with its
 * default value set once when the class loads.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class DefaultAdUnitIdKey extends RemoteKeys.StringKey {
    public static final DefaultAdUnitIdKey INSTANCE;

    static {
        DefaultAdUnitIdKey key = new DefaultAdUnitIdKey("default_ad_unit_id");
        key.setDefaultValue("");
        INSTANCE = key;
    }

    public DefaultAdUnitIdKey(String key) {
        super(key);
    }
}
