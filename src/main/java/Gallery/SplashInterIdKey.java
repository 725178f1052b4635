package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class SplashInterIdKey extends RemoteKeys.StringKey {
    public static final SplashInterIdKey SPLASH_INTER_KEY;

    static {
        // The default is set before the instance is published through SPLASH_INTER_KEY.
        SplashInterIdKey splashInterIdKey = new SplashInterIdKey("splash_inter_n_id");
        splashInterIdKey.setDefaultValue("");
        SPLASH_INTER_KEY = splashInterIdKey;
    }

    public SplashInterIdKey(String key) {
        super(key);
    }
}
