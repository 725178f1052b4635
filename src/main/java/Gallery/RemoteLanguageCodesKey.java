/*
 * Declares the string remote config key "remote_language_codes" as one shared instance.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class RemoteLanguageCodesKey extends RemoteKeys.StringKey {
    public static final RemoteLanguageCodesKey INSTANCE;

    static {
        RemoteLanguageCodesKey key = new RemoteLanguageCodesKey("remote_language_codes");
        // The default is set in the static block right after construction, before INSTANCE is
        // assigned.
        key.setDefaultValue("");
        INSTANCE = key;
    }

    public RemoteLanguageCodesKey(String key) {
        super(key);
    }
}
