package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

/**
 * Holds the shared instance of the boolean remote config key "native_flow", with true as its
 * default.
 */
public final class NativeFlowKey extends RemoteKeys.BooleanKey {
    public static final NativeFlowKey INSTANCE = new NativeFlowKey("native_flow", true);

    public NativeFlowKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
