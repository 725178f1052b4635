package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

/**
 * Holds the shared instance, exposed as KEY, of the boolean remote config key
 * "show_303_onb3_n_native", with true as its default.
 */
public final class NativeOnboarding3Key extends RemoteKeys.BooleanKey {
    public static final NativeOnboarding3Key KEY = new NativeOnboarding3Key("show_303_onb3_n_native", true);

    public NativeOnboarding3Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
