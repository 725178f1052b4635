/*
 * A boolean remote-config key whose shared instance uses the name "show_102_spl_o_inter" and
 * defaults to true.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class InterstitialFlagKey extends RemoteKeys.BooleanKey {
    public static final InterstitialFlagKey showInterstitialFlagKey = new InterstitialFlagKey("show_102_spl_o_inter", true);

    public InterstitialFlagKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
