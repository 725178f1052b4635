/*
 * Boolean remote config key "show303_onb3_list" with default true, shared through the static
 * INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show303Onb3ListKey extends RemoteKeys.BooleanKey {
    public static final Show303Onb3ListKey INSTANCE = new Show303Onb3ListKey("show303_onb3_list", true);

    public Show303Onb3ListKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
