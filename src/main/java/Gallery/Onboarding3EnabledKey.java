/*
 * Holds the shared instance, exposed as KEY, of the boolean remote config key
 * "onboarding3_enabled", built with true as its default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Onboarding3EnabledKey extends RemoteKeys.BooleanKey {
    public static final Onboarding3EnabledKey KEY = new Onboarding3EnabledKey("onboarding3_enabled", true);

    public Onboarding3EnabledKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
