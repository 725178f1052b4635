/*
 * Remote-config boolean key "show_onb_full" with default true; callers reach it through the static
 * INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowOnbFullKey extends RemoteKeys.BooleanKey {
    public static final ShowOnbFullKey INSTANCE = new ShowOnbFullKey("show_onb_full", true);

    public ShowOnbFullKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
