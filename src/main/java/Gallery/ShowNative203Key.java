/*
 * Remote-config boolean key "show_native_203" with default true; callers reach it through the
 * static INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNative203Key extends RemoteKeys.BooleanKey {
    public static final ShowNative203Key INSTANCE = new ShowNative203Key("show_native_203", true);

    public ShowNative203Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
