/*
 * Remote-config boolean key "show_onb2_native" with default true; callers reach it through the
 * static INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowOnb2NativeKey extends RemoteKeys.BooleanKey {
    public static final ShowOnb2NativeKey INSTANCE = new ShowOnb2NativeKey("show_onb2_native", true);

    public ShowOnb2NativeKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
