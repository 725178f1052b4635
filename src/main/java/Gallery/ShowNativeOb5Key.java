/*
 * Remote-config boolean key "show_native_ob5" with default true; callers reach it through the
 * static INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNativeOb5Key extends RemoteKeys.BooleanKey {
    public static final ShowNativeOb5Key INSTANCE = new ShowNativeOb5Key("show_native_ob5", true);

    public ShowNativeOb5Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
