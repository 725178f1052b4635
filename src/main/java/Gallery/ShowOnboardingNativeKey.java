/*
 * A RemoteKeys.BooleanKey for "show_303_onb3_n_native_high1" that defaults to true, shared through
 * the constant SHOW_ONBOARDING_NATIVE_KEY.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowOnboardingNativeKey extends RemoteKeys.BooleanKey {
    public static final ShowOnboardingNativeKey SHOW_ONBOARDING_NATIVE_KEY = new ShowOnboardingNativeKey("show_303_onb3_n_native_high1", true);

    public ShowOnboardingNativeKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
