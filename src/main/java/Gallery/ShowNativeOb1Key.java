/*
 * Remote-config boolean key "show_native_ob1" with default true; callers reach it through the
 * static INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNativeOb1Key extends RemoteKeys.BooleanKey {
    public static final ShowNativeOb1Key INSTANCE = new ShowNativeOb1Key("show_native_ob1", true);

    public ShowNativeOb1Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
