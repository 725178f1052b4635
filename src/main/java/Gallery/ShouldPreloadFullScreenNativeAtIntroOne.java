/*
 * Boolean remote config key "should_preload_full_screen_native_at_intro_one" with default true,
 * exposed through the static INSTANCE created when the class loads.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShouldPreloadFullScreenNativeAtIntroOne extends RemoteKeys.BooleanKey {
    public static final ShouldPreloadFullScreenNativeAtIntroOne INSTANCE = new ShouldPreloadFullScreenNativeAtIntroOne("should_preload_full_screen_native_at_intro_one", true);

    public ShouldPreloadFullScreenNativeAtIntroOne(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
