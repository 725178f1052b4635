/*
 * Remote-config boolean key "show_onb3" with default true; callers reach it through the static
 * INSTANCE field.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowOnb3Key extends RemoteKeys.BooleanKey {
    public static final ShowOnb3Key INSTANCE = new ShowOnb3Key("show_onb3", true);

    public ShowOnb3Key(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
