/*
 * Remote-config boolean key "show_native_ob6" with default true; callers reach it through the
 * static INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNativeOb6Key extends RemoteKeys.BooleanKey {
    public static final ShowNativeOb6Key INSTANCE = new ShowNativeOb6Key("show_native_ob6", true);

    public ShowNativeOb6Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
