/*
 * Configures template 3 with French, English and Hindi, a four-id ad config in both language slots
 * and no questions, then opens the second language screen from a bare intent. With no language
 * passed in, the screen is expected to select fr, the first entry, and to show Next. On Next it
 * should save fr to the prefs and start the first question screen. No measure or layout is needed
 * here, because only the adapter count is read and Next is a plain view.
 */
package com.elrino.firstopen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrino.firstopen.core.data.model.FOLanguage;
import com.elrino.firstopen.vsltemplate3.VslTemplate3Config;
import com.elrino.firstopen.vsltemplate3.VslTemplate3FirstOpenSDK;
import com.elrino.firstopen.vsltemplate3.config.QuestionConfig;
import com.elrino.firstopen.vsltemplate3.data.prefs.VslTemplate3PrefsManager;
import com.elrino.firstopen.vsltemplate3.data.remoteconfig.VslTemplate3RemoteFirstOpenConfiguration;
import com.elrino.firstopen.vsltemplate3.language.VslTemplate3Language2Activity;
import com.elrino.firstopen.vsltemplate3.model.VslTemplate3LanguageModel;
import com.elrino.firstopen.vsltemplate3.question.VslTemplate3Question1Activity;
import com.elrino.firstopen.vsltemplatecore.config.LanguageConfig;
import com.elrino.firstopen.vsltemplatecore.config.NativeAdConfig;
import com.elrino.firstopen.vsltemplatecore.config.SystemConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Template3LanguageTest {
    @Test
    public void languageListOpensByIntentAndNextKeepsTheLanguageAndOpensTheQuestions() {
        Application app = RuntimeEnvironment.getApplication();
        VslTemplate3RemoteFirstOpenConfiguration.INSTANCE.application = app;
        VslTemplate3PrefsManager prefs = VslTemplate3PrefsManager.Companion.getInstance();
        TemplateHost.prefs(app, prefs, "vsl_template3_prefs");
        List<FOLanguage> languages = Arrays.asList(new VslTemplate3LanguageModel(null, "Français", "fr"),
                new VslTemplate3LanguageModel(null, "English", "en-US"), new VslTemplate3LanguageModel(null, "हिन्दी", "hi"));
        NativeAdConfig ad = new NativeAdConfig(Arrays.asList("lfo-1", "lfo-2", "lfo-3", "lfo-4"), R.layout.item_language, null);
        QuestionConfig question = new QuestionConfig(R.layout.activity_question, R.layout.item_answer, Collections.emptyList(),
                TemplateHost.nativeConfig("PRELOAD_KEY_NATIVE_QUESTION_1"), TemplateHost.nativeConfig("PRELOAD_KEY_NATIVE_QUESTION_2"));
        VslTemplate3FirstOpenSDK.INSTANCE.initialize(new VslTemplate3Config(TemplateHost.splash(),
                new LanguageConfig(R.layout.activity_language, R.layout.item_language, ad, ad, languages, null),
                TemplateHost.onboarding(), question, new SystemConfig()));

        VslTemplate3Language2Activity activity = Robolectric.buildActivity(VslTemplate3Language2Activity.class,
                new Intent(app, VslTemplate3Language2Activity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerViewLanguageList);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("fr", activity.getUiStateFlow().getValue().getLanguageSelected().getLanguageCode());
        View next = activity.findViewById(R.id.buttonLanguageNext);
        // Next is expected to be visible before any click, with fr already selected.
        assertEquals(View.VISIBLE, next.getVisibility());

        next.performClick();
        // The value written to prefs is the selection's language code, fr, not its display name.
        assertEquals("fr", prefs.getSelectedLanguage());
        assertEquals(VslTemplate3Question1Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
