/*
 * Remote-config boolean key "show_native_ob2" with default true; callers reach it through the
 * static INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNativeOb2Key extends RemoteKeys.BooleanKey {
    public static final ShowNativeOb2Key INSTANCE = new ShowNativeOb2Key("show_native_ob2", true);

    public ShowNativeOb2Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
