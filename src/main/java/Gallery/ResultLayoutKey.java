/*
 * String-enum remote config key "layout_native_result" whose values are RemoteValue.LayoutNative.
 * The static block sets its default to LAYOUT_1 before publishing INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue;

public final class ResultLayoutKey extends RemoteKeys.StringEnumKey<RemoteValue.LayoutNative> {
    public static final ResultLayoutKey INSTANCE;

    static {
        ResultLayoutKey key = new ResultLayoutKey("layout_native_result");
        key.setDefaultValue(RemoteValue.LayoutNative.LAYOUT_1);
        INSTANCE = key;
    }

    public ResultLayoutKey(String key) {
        super(key);
    }
}
