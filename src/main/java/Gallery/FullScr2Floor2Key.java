/*
 * Remote-config boolean key "full_scr2_floor2" with a default of true, reached through the static
 * INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class FullScr2Floor2Key extends RemoteKeys.BooleanKey {
    public static final FullScr2Floor2Key INSTANCE = new FullScr2Floor2Key("full_scr2_floor2", true);

    public FullScr2Floor2Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
