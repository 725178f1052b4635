package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

/**
 * Remote config boolean key "preload_lfo2_all_price", on by default: the LFO2 all-price native is preloaded.
 */
public final class PreloadLfo2AllPriceKey extends RemoteKeys.BooleanKey {
    public static final PreloadLfo2AllPriceKey INSTANCE = new PreloadLfo2AllPriceKey("preload_lfo2_all_price", true);

    public PreloadLfo2AllPriceKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
