/*
 * Remote-config key "layout_native_splash" whose string value maps onto a RemoteValue.LayoutNative
 * constant, defaulting to LAYOUT_1, published through the static INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue;

public final class SplashLayoutKey extends RemoteKeys.StringEnumKey<RemoteValue.LayoutNative> {
    public static final SplashLayoutKey INSTANCE;

    static {
        // The default is set before INSTANCE is assigned, so any reader of INSTANCE gets a key
        // that already has it.
        SplashLayoutKey key = new SplashLayoutKey("layout_native_splash");
        key.setDefaultValue(RemoteValue.LayoutNative.LAYOUT_1);
        INSTANCE = key;
    }

    public SplashLayoutKey(String key) {
        super(key);
    }
}
