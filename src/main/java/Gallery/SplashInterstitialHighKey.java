package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class SplashInterstitialHighKey extends RemoteKeys.BooleanKey {
    /**
     * Remote boolean key show_102_spl_n_inter_high with default true.
     */
    public static final SplashInterstitialHighKey SHOW_102_SPL_INTER_HIGH = new SplashInterstitialHighKey("show_102_spl_n_inter_high", true);

    public SplashInterstitialHighKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
