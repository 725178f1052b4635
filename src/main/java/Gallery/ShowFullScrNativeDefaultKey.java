/*
 * Boolean remote config key "show_full_scr_native_default" with default true, shared through the
 * static INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowFullScrNativeDefaultKey extends RemoteKeys.BooleanKey {
    public static final ShowFullScrNativeDefaultKey INSTANCE = new ShowFullScrNativeDefaultKey("show_full_scr_native_default", true);

    public ShowFullScrNativeDefaultKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
