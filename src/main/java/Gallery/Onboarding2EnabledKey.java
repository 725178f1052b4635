/*
 * Holds the shared instance, exposed as KEY, of the boolean remote config key
 * "onboarding2_enabled", built with true as its default.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Onboarding2EnabledKey extends RemoteKeys.BooleanKey {
    public static final Onboarding2EnabledKey KEY = new Onboarding2EnabledKey("onboarding2_enabled", true);

    public Onboarding2EnabledKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
