/*
 * Holds one shared INSTANCE of a boolean remote-config key, whose default is true.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class SplashInterKey extends RemoteKeys.BooleanKey {
    public static final SplashInterKey INSTANCE = new SplashInterKey("show_102_spl_a_inter", true);

    public SplashInterKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
