/*
 * Provides a single shared INSTANCE for another boolean remote-config key that defaults to true.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class NativeOnb2Key extends RemoteKeys.BooleanKey {
    public static final NativeOnb2Key INSTANCE = new NativeOnb2Key("show_302_onb2_n_native", true);

    public NativeOnb2Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
