/*
 * Holds the shared instance of the boolean remote config key "is_preload_intro_one_native", built
 * with true as its default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class IsPreloadIntroOneNative extends RemoteKeys.BooleanKey {
    public static final IsPreloadIntroOneNative INSTANCE = new IsPreloadIntroOneNative("is_preload_intro_one_native", true);

    public IsPreloadIntroOneNative(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
