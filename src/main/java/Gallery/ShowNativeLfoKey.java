/*
 * Remote-config boolean key "show_native_lfo" with default true; callers reach it through the
 * static INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNativeLfoKey extends RemoteKeys.BooleanKey {
    public static final ShowNativeLfoKey INSTANCE = new ShowNativeLfoKey("show_native_lfo", true);

    public ShowNativeLfoKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
