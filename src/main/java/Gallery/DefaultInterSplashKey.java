/*
 * A remote config boolean key named default_inter_splash, exposed as INSTANCE, with true as its
 * default value.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class DefaultInterSplashKey extends RemoteKeys.BooleanKey {
    public static final DefaultInterSplashKey INSTANCE = new DefaultInterSplashKey("default_inter_splash", true);

    public DefaultInterSplashKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
