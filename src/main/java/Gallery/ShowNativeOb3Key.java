/*
 * Remote-config boolean key "show_native_ob3" with default true; callers reach it through the
 * static INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNativeOb3Key extends RemoteKeys.BooleanKey {
    public static final ShowNativeOb3Key INSTANCE = new ShowNativeOb3Key("show_native_ob3", true);

    public ShowNativeOb3Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
