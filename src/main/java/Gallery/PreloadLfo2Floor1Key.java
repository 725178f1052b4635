package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

/**
 * Remote config boolean key "preload_lfo2_floor1", on by default: the LFO2 first-floor native is preloaded.
 */
public final class PreloadLfo2Floor1Key extends RemoteKeys.BooleanKey {
    public static final PreloadLfo2Floor1Key INSTANCE = new PreloadLfo2Floor1Key("preload_lfo2_floor1", true);

    public PreloadLfo2Floor1Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
