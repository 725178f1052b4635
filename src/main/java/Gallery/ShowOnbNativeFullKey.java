/*
 * Remote-config boolean key "show_onb_native_full" with default true; callers reach it through the
 * static INSTANCE field shared app-wide.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowOnbNativeFullKey extends RemoteKeys.BooleanKey {
    public static final ShowOnbNativeFullKey INSTANCE = new ShowOnbNativeFullKey("show_onb_native_full", true);

    public ShowOnbNativeFullKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
