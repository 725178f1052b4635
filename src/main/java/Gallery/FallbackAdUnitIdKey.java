/*
 * Remote-config string key "fallback_ad_unit_id" reached through INSTANCE; the static block sets
 * its default before INSTANCE is assigned.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class FallbackAdUnitIdKey extends RemoteKeys.StringKey {
    public static final FallbackAdUnitIdKey INSTANCE;

    static {
        FallbackAdUnitIdKey key = new FallbackAdUnitIdKey("fallback_ad_unit_id");
        key.setDefaultValue("");
        INSTANCE = key;
    }

    public FallbackAdUnitIdKey(String key) {
        super(key);
    }
}
