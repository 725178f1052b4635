/*
 * Remote-config boolean key "flag_show_question_screen" with a default of true, reached through
 * the static INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class FlagShowQuestionScreen extends RemoteKeys.BooleanKey {
    public static final FlagShowQuestionScreen INSTANCE = new FlagShowQuestionScreen("flag_show_question_screen", true);

    public FlagShowQuestionScreen(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
