/*
 * Remote-config boolean key "show_native_language" with default true; callers reach it through the
 * static INSTANCE field shared app-wide.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNativeLanguageKey extends RemoteKeys.BooleanKey {
    public static final ShowNativeLanguageKey INSTANCE = new ShowNativeLanguageKey("show_native_language", true);

    public ShowNativeLanguageKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
