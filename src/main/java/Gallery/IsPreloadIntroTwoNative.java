/*
 * Holds the shared instance of the boolean remote config key "is_preload_intro_two_native", built
 * with true as its default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class IsPreloadIntroTwoNative extends RemoteKeys.BooleanKey {
    public static final IsPreloadIntroTwoNative INSTANCE = new IsPreloadIntroTwoNative("is_preload_intro_two_native", true);

    public IsPreloadIntroTwoNative(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
