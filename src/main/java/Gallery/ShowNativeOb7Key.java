/*
 * Remote-config boolean key "show_native_ob7" with default true; callers reach it through the
 * static INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNativeOb7Key extends RemoteKeys.BooleanKey {
    public static final ShowNativeOb7Key INSTANCE = new ShowNativeOb7Key("show_native_ob7", true);

    public ShowNativeOb7Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
