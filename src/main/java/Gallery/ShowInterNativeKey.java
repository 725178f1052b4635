/*
 * Boolean remote config key "show_inter_native" with default true, shared through the static
 * INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowInterNativeKey extends RemoteKeys.BooleanKey {
    public static final ShowInterNativeKey INSTANCE = new ShowInterNativeKey("show_inter_native", true);

    public ShowInterNativeKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
