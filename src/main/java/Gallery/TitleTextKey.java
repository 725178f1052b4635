/*
 * Remote-config string key "title_text"; the static block sets its default before publishing it as
 * INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class TitleTextKey extends RemoteKeys.StringKey {
    public static final TitleTextKey INSTANCE;

    static {
        TitleTextKey key = new TitleTextKey("title_text");
        key.setDefaultValue("");
        INSTANCE = key;
    }

    public TitleTextKey(String key) {
        super(key);
    }
}
