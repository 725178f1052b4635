package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show201Lfo1NativeHighKey extends RemoteKeys.BooleanKey {
    /**
     * A remote boolean key stored under this string, with true as its default value.
     */
    public static final Show201Lfo1NativeHighKey SHOW_201_LFO1_NATIVE_HIGH = new Show201Lfo1NativeHighKey("show_201_lfo1_n_native_high1", true);

    public Show201Lfo1NativeHighKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
