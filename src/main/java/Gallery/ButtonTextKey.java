/*
 * Remote config string key "button_text", held as one shared instance whose default is set before
 * it is published.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ButtonTextKey extends RemoteKeys.StringKey {
    public static final ButtonTextKey INSTANCE;

    static {
        ButtonTextKey key = new ButtonTextKey("button_text");
        key.setDefaultValue("");
        INSTANCE = key;
    }

    public ButtonTextKey(String key) {
        super(key);
    }
}
