/*
 * Remote-config string key "splash_inter_high1_id"; the static block sets its default before
 * publishing it as INSTANCE, so readers never see it without one.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class SplashInterHigh1IdKey extends RemoteKeys.StringKey {
    public static final SplashInterHigh1IdKey INSTANCE;

    static {
        SplashInterHigh1IdKey key = new SplashInterHigh1IdKey("splash_inter_high1_id");
        key.setDefaultValue("");
        INSTANCE = key;
    }

    public SplashInterHigh1IdKey(String key) {
        super(key);
    }
}
