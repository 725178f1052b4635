/*
 * Remote-config boolean key "show_ob1_native_floor2" with default true; callers reach it through
 * the static INSTANCE field shared app-wide.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowOb1NativeFloor2Key extends RemoteKeys.BooleanKey {
    public static final ShowOb1NativeFloor2Key INSTANCE = new ShowOb1NativeFloor2Key("show_ob1_native_floor2", true);

    public ShowOb1NativeFloor2Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
