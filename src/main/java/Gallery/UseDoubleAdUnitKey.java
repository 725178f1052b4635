/*
 * Remote-config boolean key "use_double_ad_unit" with default true; callers reach it through the
 * static INSTANCE field shared app-wide.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class UseDoubleAdUnitKey extends RemoteKeys.BooleanKey {
    public static final UseDoubleAdUnitKey INSTANCE = new UseDoubleAdUnitKey("use_double_ad_unit", true);

    public UseDoubleAdUnitKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
