package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show304Onb4NativeKey extends RemoteKeys.BooleanKey {
    /**
     * A remote boolean key stored under this string, with true as its default value.
     */
    public static final Show304Onb4NativeKey SHOW_304_ONB4_NATIVE = new Show304Onb4NativeKey("show_304_onb4_n_native", true);

    public Show304Onb4NativeKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
