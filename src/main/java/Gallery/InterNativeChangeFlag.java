/*
 * Boolean remote-config key named inter_native_change that defaults to true, exposed as one shared
 * FLAG instance.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class InterNativeChangeFlag extends RemoteKeys.BooleanKey {
    public static final InterNativeChangeFlag FLAG = new InterNativeChangeFlag("inter_native_change", true);

    public InterNativeChangeFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
