/*
 * Remote-config boolean key "show_native_ob1_reload" with default true; callers reach it through
 * the static INSTANCE field shared app-wide.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNativeOb1ReloadKey extends RemoteKeys.BooleanKey {
    public static final ShowNativeOb1ReloadKey INSTANCE = new ShowNativeOb1ReloadKey("show_native_ob1_reload", true);

    public ShowNativeOb1ReloadKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
