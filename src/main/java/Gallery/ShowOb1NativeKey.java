/*
 * Remote-config boolean key "show_ob1_native" with default true; its static field is named
 * SHOW_OB1_NATIVE, not INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowOb1NativeKey extends RemoteKeys.BooleanKey {
    public static final ShowOb1NativeKey SHOW_OB1_NATIVE = new ShowOb1NativeKey("show_ob1_native", true);

    public ShowOb1NativeKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
