/*
 * Remote-config boolean key "show_question_screen", exposed as one shared static instance whose
 * default value is true.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class QuestionScreenKey extends RemoteKeys.BooleanKey {
    public static final QuestionScreenKey showQuestionScreenKey = new QuestionScreenKey("show_question_screen", true);

    public QuestionScreenKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
