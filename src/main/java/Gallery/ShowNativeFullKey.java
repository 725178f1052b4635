/*
 * Remote-config boolean key "show_native_full" with default true; callers reach it through the
 * static INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNativeFullKey extends RemoteKeys.BooleanKey {
    public static final ShowNativeFullKey INSTANCE = new ShowNativeFullKey("show_native_full", true);

    public ShowNativeFullKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
