/*
 * Remote-config boolean key "use_all_banner_ids" with default true; callers reach it through the
 * static INSTANCE field shared app-wide.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class UseAllBannerIdsKey extends RemoteKeys.BooleanKey {
    public static final UseAllBannerIdsKey INSTANCE = new UseAllBannerIdsKey("use_all_banner_ids", true);

    public UseAllBannerIdsKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
