/*
 * Boolean remote config key "should_preload_full_screen_native_at_question" with default true,
 * exposed through the static INSTANCE created when the class loads.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShouldPreloadFullScreenNativeAtQuestion extends RemoteKeys.BooleanKey {
    public static final ShouldPreloadFullScreenNativeAtQuestion INSTANCE = new ShouldPreloadFullScreenNativeAtQuestion("should_preload_full_screen_native_at_question", true);

    public ShouldPreloadFullScreenNativeAtQuestion(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
