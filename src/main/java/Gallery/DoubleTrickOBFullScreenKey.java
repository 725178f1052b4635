/*
 * A remote config boolean key named double_trick_ob_full_screen, exposed as INSTANCE, with true as
 * its default value.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class DoubleTrickOBFullScreenKey extends RemoteKeys.BooleanKey {
    public static final DoubleTrickOBFullScreenKey INSTANCE = new DoubleTrickOBFullScreenKey("double_trick_ob_full_screen", true);

    public DoubleTrickOBFullScreenKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
