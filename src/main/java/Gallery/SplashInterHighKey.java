/*
 * Declares one string remote-config key; the static block builds it and sets its default value
 * before publishing it in the constant.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class SplashInterHighKey extends RemoteKeys.StringKey {
    public static final SplashInterHighKey SPLASH_INTER_HIGH1_N_ID;

    static {
        SplashInterHighKey key = new SplashInterHighKey("splash_inter_high1_n_id");
        key.setDefaultValue("");
        SPLASH_INTER_HIGH1_N_ID = key;
    }

    public SplashInterHighKey(String key) {
        super(key);
    }
}
