/*
 * Remote-config boolean key "show_ob1_native_default" with default true; callers reach it through
 * the static INSTANCE field shared app-wide.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowOb1NativeDefaultKey extends RemoteKeys.BooleanKey {
    public static final ShowOb1NativeDefaultKey INSTANCE = new ShowOb1NativeDefaultKey("show_ob1_native_default", true);

    public ShowOb1NativeDefaultKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
