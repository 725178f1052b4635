/*
 * Boolean remote config key "show_inter" with default true, shared through the static INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowInterKey extends RemoteKeys.BooleanKey {
    public static final ShowInterKey INSTANCE = new ShowInterKey("show_inter", true);

    public ShowInterKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
