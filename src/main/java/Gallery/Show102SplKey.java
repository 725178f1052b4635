/*
 * Boolean remote config key "show102_spl" with default true, shared through the static INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show102SplKey extends RemoteKeys.BooleanKey {
    public static final Show102SplKey INSTANCE = new Show102SplKey("show102_spl", true);

    public Show102SplKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
