/*
 * Holds the shared instance of the boolean remote config key "is_preload_intro_four_native", built
 * with true as its default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class IsPreloadIntroFourNative extends RemoteKeys.BooleanKey {
    public static final IsPreloadIntroFourNative INSTANCE = new IsPreloadIntroFourNative("is_preload_intro_four_native", true);

    public IsPreloadIntroFourNative(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
