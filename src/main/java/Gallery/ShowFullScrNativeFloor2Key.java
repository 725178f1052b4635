/*
 * Boolean remote config key "show_full_scr_native_floor2" with default true, shared through the
 * static INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowFullScrNativeFloor2Key extends RemoteKeys.BooleanKey {
    public static final ShowFullScrNativeFloor2Key INSTANCE = new ShowFullScrNativeFloor2Key("show_full_scr_native_floor2", true);

    public ShowFullScrNativeFloor2Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
