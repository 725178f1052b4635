/*
 * Remote-config boolean key "show_native_ob9" with default true; callers reach it through the
 * static INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNativeOb9Key extends RemoteKeys.BooleanKey {
    public static final ShowNativeOb9Key INSTANCE = new ShowNativeOb9Key("show_native_ob9", true);

    public ShowNativeOb9Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
