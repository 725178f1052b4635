/*
 * Remote-config boolean key "show_ob1_native_floor" with default true; callers reach it through
 * the static INSTANCE field shared app-wide.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowOb1NativeFloorKey extends RemoteKeys.BooleanKey {
    public static final ShowOb1NativeFloorKey INSTANCE = new ShowOb1NativeFloorKey("show_ob1_native_floor", true);

    public ShowOb1NativeFloorKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
