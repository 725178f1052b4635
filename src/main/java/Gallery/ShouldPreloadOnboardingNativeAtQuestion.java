/*
 * Boolean remote config key "should_preload_onboarding_native_at_question" with default true,
 * exposed through the static INSTANCE created when the class loads.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShouldPreloadOnboardingNativeAtQuestion extends RemoteKeys.BooleanKey {
    public static final ShouldPreloadOnboardingNativeAtQuestion INSTANCE = new ShouldPreloadOnboardingNativeAtQuestion("should_preload_onboarding_native_at_question", true);

    public ShouldPreloadOnboardingNativeAtQuestion(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
