/*
 * Remote-config boolean key "show_native_onb" with default true; callers reach it through the
 * static INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNativeOnbKey extends RemoteKeys.BooleanKey {
    public static final ShowNativeOnbKey INSTANCE = new ShowNativeOnbKey("show_native_onb", true);

    public ShowNativeOnbKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
