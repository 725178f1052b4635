/*
 * Remote-config boolean key "show_native_onb1" with default true; callers reach it through the
 * static INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNativeOnb1Key extends RemoteKeys.BooleanKey {
    public static final ShowNativeOnb1Key INSTANCE = new ShowNativeOnb1Key("show_native_onb1", true);

    public ShowNativeOnb1Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
