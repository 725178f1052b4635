/*
 * Declares one remote-config boolean key as a static constant, with true as its default value.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show302Onb2NativeKey extends RemoteKeys.BooleanKey
{
    public static final Show302Onb2NativeKey SHOW_302_ONB2_NATIVE = new Show302Onb2NativeKey("show_302_onb2_n_native", true);

    public Show302Onb2NativeKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
