package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

/**
 * Holds the shared instance of the boolean remote config key "native_question1_enable", built with
 * true as its default.
 */
public final class NativeQuestion1EnableKey extends RemoteKeys.BooleanKey {
    public static final NativeQuestion1EnableKey INSTANCE = new NativeQuestion1EnableKey("native_question1_enable", true);

    public NativeQuestion1EnableKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
