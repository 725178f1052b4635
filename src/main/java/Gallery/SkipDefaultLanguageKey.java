package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

/**
 * Off by default, so a first start without a stored language is set to en-US.
 */
public final class SkipDefaultLanguageKey extends RemoteKeys.BooleanKey {
    public static final SkipDefaultLanguageKey INSTANCE = new SkipDefaultLanguageKey("skip_default_language", false);

    public SkipDefaultLanguageKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
