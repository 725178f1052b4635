/*
 * Remote-config boolean key "show_native_feature" with default true; callers reach it through the
 * static INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowNativeFeatureKey extends RemoteKeys.BooleanKey {
    public static final ShowNativeFeatureKey INSTANCE = new ShowNativeFeatureKey("show_native_feature", true);

    public ShowNativeFeatureKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
