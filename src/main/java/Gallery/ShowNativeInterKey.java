/*
 * Remote-config boolean key "show_native_inter" with default true; callers reach it through the
 * static INSTANCE field shared app-wide.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNativeInterKey extends RemoteKeys.BooleanKey {
    public static final ShowNativeInterKey INSTANCE = new ShowNativeInterKey("show_native_inter", true);

    public ShowNativeInterKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
