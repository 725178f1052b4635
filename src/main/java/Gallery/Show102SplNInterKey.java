/*
 * Declares one remote-config boolean key as a static constant, with true as its default value.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class Show102SplNInterKey extends RemoteKeys.BooleanKey
{
    public static final Show102SplNInterKey SHOW_102_SPL_N_INTER_HIGH1 = new Show102SplNInterKey("show_102_spl_n_inter_high1", true);

    public Show102SplNInterKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
