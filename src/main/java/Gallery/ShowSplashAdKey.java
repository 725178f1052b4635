package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

/**
 * On by default: once a language is chosen, a later start with onboarding still due goes to onboarding rather than back to the language screens.
 */
public final class ShowSplashAdKey extends RemoteKeys.BooleanKey {
    public static final ShowSplashAdKey INSTANCE = new ShowSplashAdKey("show_splash_ad", true);

    public ShowSplashAdKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
