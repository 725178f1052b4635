/*
 * Configures template 2 with two unselected answers and preload ad configs for both question
 * screens, then opens the first question screen. It checks that Next starts disabled, and that
 * clicking an answer marks it selected, enables Next and, with no further click, starts the second
 * question screen carrying that answer. The language list is empty and onboarding has no pages,
 * both taken from TemplateHost.
 */
package com.elrino.firstopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrino.firstopen.vsltemplate2.VslTemplate2Config;
import com.elrino.firstopen.vsltemplate2.VslTemplate2FirstOpenSDK;
import com.elrino.firstopen.vsltemplate2.config.Preload;
import com.elrino.firstopen.vsltemplate2.config.QuestionConfig;
import com.elrino.firstopen.vsltemplate2.data.prefs.VslTemplate2PrefsManager;
import com.elrino.firstopen.vsltemplate2.data.remoteconfig.VslTemplate2RemoteFirstOpenConfiguration;
import com.elrino.firstopen.vsltemplate2.model.VslTemplate2AnswerModel;
import com.elrino.firstopen.vsltemplate2.question.VslTemplate2Question1Activity;
import com.elrino.firstopen.vsltemplate2.question.VslTemplate2Question2Activity;
import com.elrino.firstopen.vsltemplatecore.config.SystemConfig;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Template2QuestionTest {
    @Test
    public void firstQuestionRecordsTheAnswerAndHandsItToTheSecond() {
        Application app = RuntimeEnvironment.getApplication();
        // Here the remote configuration is a Kotlin object reached through INSTANCE, unlike
        // template 1's Companion.getInstance.
        VslTemplate2RemoteFirstOpenConfiguration.INSTANCE.application = app;
        TemplateHost.prefs(app, VslTemplate2PrefsManager.Companion.getInstance(), "vsl_template2_prefs");
        // Both answers use the same text resource and start with selected set to false, so the
        // test tells them apart only by position.
        QuestionConfig question = new QuestionConfig(R.layout.activity_question, R.layout.item_answer,
                Arrays.asList(new VslTemplate2AnswerModel(R.string.app_name, null, false),
                        new VslTemplate2AnswerModel(R.string.app_name, null, false)),
                new Preload(TemplateHost.nativeConfig("PRELOAD_KEY_NATIVE_QUESTION_1")),
                new Preload(TemplateHost.nativeConfig("PRELOAD_KEY_NATIVE_QUESTION_2")));
        VslTemplate2FirstOpenSDK.INSTANCE.initialize(new VslTemplate2Config(TemplateHost.splash(),
                TemplateHost.language(Collections.emptyList()), TemplateHost.onboarding(), question, new SystemConfig()));

        VslTemplate2Question1Activity activity =
                Robolectric.buildActivity(VslTemplate2Question1Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerViewAnswerList);
        // Measuring and laying out the list creates the row views that getChildAt and performClick
        // need.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View next = activity.findViewById(R.id.buttonQuestionNext);
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(next.isEnabled());

        list.getChildAt(1).performClick();
        // The answer object in the config is itself marked selected, so the config's list reflects
        // the click.
        assertTrue(question.getAnswers().get(1).isSelected());
        assertTrue(next.isEnabled());
        // No Next click happens before this point, so the start of the second screen follows from
        // the answer click alone.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VslTemplate2Question2Activity.class.getName(), started.getComponent().getClassName());
        // The extra must equal the config's answer 1 after that answer was marked selected.
        assertEquals(question.getAnswers().get(1), started.getParcelableExtra("ARG_SELECTED_ANSWER"));
    }
}
