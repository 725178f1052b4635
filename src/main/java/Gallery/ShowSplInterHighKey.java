/*
 * A RemoteKeys.BooleanKey for "show_102_spl_n_inter_high" that defaults to true, shared through
 * the constant SHOW_SPL_INTER_HIGH_KEY.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowSplInterHighKey extends RemoteKeys.BooleanKey {
    public static final ShowSplInterHighKey SHOW_SPL_INTER_HIGH_KEY = new ShowSplInterHighKey("show_102_spl_n_inter_high", true);

    public ShowSplInterHighKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
