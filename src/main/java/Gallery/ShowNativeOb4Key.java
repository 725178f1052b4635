/*
 * Remote-config boolean key "show_native_ob4" with default true; callers reach it through the
 * static INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNativeOb4Key extends RemoteKeys.BooleanKey {
    public static final ShowNativeOb4Key INSTANCE = new ShowNativeOb4Key("show_native_ob4", true);

    public ShowNativeOb4Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
