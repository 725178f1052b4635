/*
 * Exposes one boolean remote-config key as a single shared INSTANCE, whose default is true.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class NativeHighOnb2Key extends RemoteKeys.BooleanKey {
    public static final NativeHighOnb2Key INSTANCE = new NativeHighOnb2Key("show_302_onb2_n_native_high", true);

    public NativeHighOnb2Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
