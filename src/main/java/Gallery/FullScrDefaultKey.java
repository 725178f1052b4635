/*
 * Remote-config boolean key "full_scr_default" with a default of true, reached through the static
 * INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class FullScrDefaultKey extends RemoteKeys.BooleanKey {
    public static final FullScrDefaultKey INSTANCE = new FullScrDefaultKey("full_scr_default", true);

    public FullScrDefaultKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
