/*
 * Remote-config boolean key "skip_ad_config" with default false; callers reach it through the
 * static INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class SkipAdConfigKey extends RemoteKeys.BooleanKey {
    public static final SkipAdConfigKey INSTANCE = new SkipAdConfigKey("skip_ad_config", false);

    public SkipAdConfigKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
