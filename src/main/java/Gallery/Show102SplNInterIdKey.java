/*
 * String remote config key "show102_spl_n_inter_id"; the static block sets its default to the
 * empty string before publishing INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show102SplNInterIdKey extends RemoteKeys.StringKey {
    public static final Show102SplNInterIdKey INSTANCE;

    static {
        Show102SplNInterIdKey key = new Show102SplNInterIdKey("show102_spl_n_inter_id");
        key.setDefaultValue("");
        INSTANCE = key;
    }

    public Show102SplNInterIdKey(String key) {
        super(key);
    }
}
