/*
 * Defines the single boolean remote key SHOW_NATIVE_201, with the key string below and true as its
 * default value.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNative201Key extends RemoteKeys.BooleanKey {
    public static final ShowNative201Key SHOW_NATIVE_201 = new ShowNative201Key("show_201_lfo1_n_native", true);

    public ShowNative201Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
