package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

/**
 * Holds the shared instance, exposed as KEY, of the boolean remote config key
 * "show_302_onb2_n_native", with true as its default.
 */
public final class NativeOnboarding2Key extends RemoteKeys.BooleanKey {
    public static final NativeOnboarding2Key KEY = new NativeOnboarding2Key("show_302_onb2_n_native", true);

    public NativeOnboarding2Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
