package com.elrino.firstopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.elrino.firstopen.vsltemplate3.VslTemplate3Config;
import com.elrino.firstopen.vsltemplate3.VslTemplate3FirstOpenSDK;
import com.elrino.firstopen.vsltemplate3.config.QuestionConfig;
import com.elrino.firstopen.vsltemplate3.data.prefs.VslTemplate3PrefsManager;
import com.elrino.firstopen.vsltemplate3.data.remoteconfig.VslTemplate3RemoteFirstOpenConfiguration;
import com.elrino.firstopen.vsltemplate3.model.VslTemplate3AnswerModel;
import com.elrino.firstopen.vsltemplate3.question.VslTemplate3Question1Activity;
import com.elrino.firstopen.vsltemplatecore.config.SystemConfig;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Template3QuestionTest {
    @Test
    public void questionScreenListsAnswersAndEnablesNextOnSelection() {
        Application app = RuntimeEnvironment.getApplication();
        VslTemplate3RemoteFirstOpenConfiguration.INSTANCE.application = app;
        TemplateHost.prefs(app, VslTemplate3PrefsManager.Companion.getInstance(), "vsl_template3_prefs");
        QuestionConfig question = new QuestionConfig(R.layout.activity_question, R.layout.item_answer,
                Arrays.asList(new VslTemplate3AnswerModel(R.string.app_name, null, false),
                        new VslTemplate3AnswerModel(R.string.app_name, null, false)),
                TemplateHost.nativeConfig("PRELOAD_KEY_NATIVE_QUESTION_1"),
                TemplateHost.nativeConfig("PRELOAD_KEY_NATIVE_QUESTION_2"));
        VslTemplate3FirstOpenSDK.INSTANCE.initialize(new VslTemplate3Config(TemplateHost.splash(),
                TemplateHost.language(Collections.emptyList()), TemplateHost.onboarding(), question, new SystemConfig()));

        VslTemplate3Question1Activity activity =
                Robolectric.buildActivity(VslTemplate3Question1Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerViewAnswerList);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View next = activity.findViewById(R.id.buttonQuestionNext);
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(next.isEnabled());

        list.getChildAt(1).performClick();
        assertTrue(question.getAnswers().get(1).isSelected());
        assertTrue(next.isEnabled());
    }
}
