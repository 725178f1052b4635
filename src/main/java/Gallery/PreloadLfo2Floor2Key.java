package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

/**
 * Remote config boolean key "preload_lfo2_floor2", on by default: the splash preloads the LFO2 floor native.
 */
public final class PreloadLfo2Floor2Key extends RemoteKeys.BooleanKey {
    public static final PreloadLfo2Floor2Key INSTANCE = new PreloadLfo2Floor2Key("preload_lfo2_floor2", true);

    public PreloadLfo2Floor2Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
