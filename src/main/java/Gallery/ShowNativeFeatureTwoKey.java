/*
 * Remote-config boolean key "show_native_feature_two" with default true; callers reach it through
 * the static INSTANCE field shared app-wide.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNativeFeatureTwoKey extends RemoteKeys.BooleanKey {
    public static final ShowNativeFeatureTwoKey INSTANCE = new ShowNativeFeatureTwoKey("show_native_feature_two", true);

    public ShowNativeFeatureTwoKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
