/*
 * Boolean remote-config key named show_106_spl_o_native, defaulting to true, available as the
 * single shared FLAG instance.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowSplNativeFlag extends RemoteKeys.BooleanKey {
    public static final ShowSplNativeFlag FLAG = new ShowSplNativeFlag("show_106_spl_o_native", true);

    public ShowSplNativeFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
