/*
 * Remote-config boolean key "show_ob1_native_floor1" with default true; callers reach it through
 * the static INSTANCE field shared app-wide.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowOb1NativeFloor1Key extends RemoteKeys.BooleanKey {
    public static final ShowOb1NativeFloor1Key INSTANCE = new ShowOb1NativeFloor1Key("show_ob1_native_floor1", true);

    public ShowOb1NativeFloor1Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
