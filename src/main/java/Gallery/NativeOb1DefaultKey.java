package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

/**
 * Holds the shared instance of the boolean remote config key "native_ob1_default", built with true
 * as its default.
 */
public final class NativeOb1DefaultKey extends RemoteKeys.BooleanKey {
    public static final NativeOb1DefaultKey INSTANCE = new NativeOb1DefaultKey("native_ob1_default", true);

    public NativeOb1DefaultKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
