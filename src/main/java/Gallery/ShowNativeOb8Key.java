/*
 * Remote-config boolean key "show_native_ob8" with default true; callers reach it through the
 * static INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNativeOb8Key extends RemoteKeys.BooleanKey {
    public static final ShowNativeOb8Key INSTANCE = new ShowNativeOb8Key("show_native_ob8", true);

    public ShowNativeOb8Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
