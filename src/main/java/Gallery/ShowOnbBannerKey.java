package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

/**
 * Remote config boolean key "show_onb_banner", on by default: onboarding shows its banner.
 */
public final class ShowOnbBannerKey extends RemoteKeys.BooleanKey {
    public static final ShowOnbBannerKey INSTANCE = new ShowOnbBannerKey("show_onb_banner", true);

    public ShowOnbBannerKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
