/*
 * Remote-config boolean key "full_scr2_floor1" with a default of true, reached through the static
 * INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class FullScr2Floor1Key extends RemoteKeys.BooleanKey {
    public static final FullScr2Floor1Key INSTANCE = new FullScr2Floor1Key("full_scr2_floor1", true);

    public FullScr2Floor1Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
