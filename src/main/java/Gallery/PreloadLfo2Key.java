package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

/**
 * Remote config boolean key "preload_lfo2", on by default: the LFO2 native is preloaded.
 */
public final class PreloadLfo2Key extends RemoteKeys.BooleanKey {
    public static final PreloadLfo2Key INSTANCE = new PreloadLfo2Key("preload_lfo2", true);

    public PreloadLfo2Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
