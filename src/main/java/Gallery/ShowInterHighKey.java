/*
 * Boolean remote config key "show_inter_high" with default true, shared through the static
 * INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowInterHighKey extends RemoteKeys.BooleanKey {
    public static final ShowInterHighKey INSTANCE = new ShowInterHighKey("show_inter_high", true);

    public ShowInterHighKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
