/*
 * Provides a single shared INSTANCE of a boolean remote-config key that defaults to true, with the
 * same key string and default as SplashInterKey.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class SplashInterCopyKey extends RemoteKeys.BooleanKey {
    public static final SplashInterCopyKey INSTANCE = new SplashInterCopyKey("show_102_spl_a_inter", true);

    public SplashInterCopyKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
