/*
 * Walks template 3 end to end from the first question screen. Answering enables Next, Next opens
 * the second question screen, and that screen's Next opens onboarding and finishes itself. Four
 * Next clicks on the onboarding pages must then call the SDK callback once with the language code
 * stored earlier. The config holds two unselected answers and four onboarding pages, three content
 * pages and one full-screen ad page, each with its own ad ids. The selected language and the
 * callback are set after initialize and before the first screen is built.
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
import org.robolectric.RuntimeEnvironment;

import com.elrino.firstopen.vsltemplate3.VslTemplate3Config;
import com.elrino.firstopen.vsltemplate3.VslTemplate3FirstOpenSDK;
import com.elrino.firstopen.vsltemplate3.config.QuestionConfig;
import com.elrino.firstopen.vsltemplate3.data.prefs.VslTemplate3PrefsManager;
import com.elrino.firstopen.vsltemplate3.data.remoteconfig.VslTemplate3RemoteFirstOpenConfiguration;
import com.elrino.firstopen.vsltemplate3.model.VslTemplate3AnswerModel;
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity;
import com.elrino.firstopen.vsltemplate3.question.VslTemplate3Question1Activity;
import com.elrino.firstopen.vsltemplate3.question.VslTemplate3Question2Activity;
import com.elrino.firstopen.vsltemplatecore.config.NativeAdConfig;
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig;
import com.elrino.firstopen.vsltemplatecore.config.SystemConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Template3QuestionTest {
    @Test
    public void questionsListAnswersAndHandOnThroughOnboardingToTheCallersCallback() {
        Application app = RuntimeEnvironment.getApplication();
        VslTemplate3RemoteFirstOpenConfiguration.INSTANCE.application = app;
        TemplateHost.prefs(app, VslTemplate3PrefsManager.Companion.getInstance(), "vsl_template3_prefs");
        QuestionConfig question = new QuestionConfig(R.layout.activity_question, R.layout.item_answer,
                Arrays.asList(new VslTemplate3AnswerModel(R.string.app_name, null, false),
                        new VslTemplate3AnswerModel(R.string.app_name, null, false)),
                TemplateHost.nativeConfig("PRELOAD_KEY_NATIVE_QUESTION_1"),
                TemplateHost.nativeConfig("PRELOAD_KEY_NATIVE_QUESTION_2"));
        // The full-screen page uses its own native layout while the content pages use
        // item_language; there are four pages in all, matching the loop below.
        VslTemplate3FirstOpenSDK.INSTANCE.initialize(new VslTemplate3Config(TemplateHost.splash(),
                TemplateHost.language(Collections.emptyList()), new OnboardingConfig(Arrays.asList(
                        new OnboardingConfig.IOnboardingData.OnboardingContent(R.layout.fragment_onboarding_1,
                                new NativeAdConfig(Arrays.asList("ob1-1", "ob1-2", "ob1-3", "ob1-4"), R.layout.item_language, null)),
                        new OnboardingConfig.IOnboardingData.OnboardingContent(R.layout.fragment_onboarding_2,
                                new NativeAdConfig(Arrays.asList("ob2-1", "ob2-2"), R.layout.item_language, null)),
                        new OnboardingConfig.IOnboardingData.OnboardingAdFullScreen(R.layout.fragment_onboarding_ad_full_screen,
                                new NativeAdConfig(Arrays.asList("obf-1", "obf-2", "obf-3", "obf-4"), R.layout.layout_onboarding_native_fullscreen, null)),
                        new OnboardingConfig.IOnboardingData.OnboardingContent(R.layout.fragment_onboarding_4,
                                new NativeAdConfig(Arrays.asList("ob4-1", "ob4-2"), R.layout.item_language, null)))), question, new SystemConfig()));
        // fr is stored directly in prefs because no language screen runs here; it is the only
        // value the callback is expected to see.
        VslTemplate3PrefsManager.Companion.getInstance().setSelectedLanguage("fr");
        List<String> handedOn = new ArrayList<>();
        // The callback is a Kotlin function, so the lambda returns Unit.INSTANCE; each time it
        // runs, it records the value stored under the SDK's language-code key in the extras.
        VslTemplate3FirstOpenSDK.INSTANCE.setCallback((context, extras) -> {
            handedOn.add(extras.getString(VslTemplate3FirstOpenSDK.INSTANCE.getLanguageCodeKey()));
            return Unit.INSTANCE;
        });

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

        // Unlike template 2, the answer click alone is not checked for a start; the second
        // screen's intent is taken after Next is clicked.
        next.performClick();
        Intent toSecond = shadowOf(activity).getNextStartedActivity();
        assertEquals(VslTemplate3Question2Activity.class.getName(), toSecond.getComponent().getClassName());
        VslTemplate3Question2Activity second = Robolectric.buildActivity(VslTemplate3Question2Activity.class, toSecond).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No answer is picked on the second screen before its Next is clicked, yet onboarding is
        // still expected to open.
        second.findViewById(R.id.buttonQuestionNext).performClick();
        Intent toOnboarding = shadowOf(second).getNextStartedActivity();
        assertEquals(VslTemplate3OnboardingActivity.class.getName(), toOnboarding.getComponent().getClassName());
        // The second question screen finishes when it opens onboarding.
        assertTrue(second.isFinishing());

        VslTemplate3OnboardingActivity onboarding = Robolectric.buildActivity(VslTemplate3OnboardingActivity.class, toOnboarding).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The app's four pages, as MainSplashActivity sets them: each page's Next moves on, the last one ends.
        for (int page = 0; page < 4; page++) {
            // The current page is read from the view pager on each round, so every click lands on
            // whichever page the previous click moved to; the fragment's view must exist, or
            // requireView throws.
            onboarding.pagerAdapter.getPages().get(onboarding.getViewPager().getCurrentItem()).getFragment().requireView().findViewById(R.id.btnNextOnboarding).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A list holding a single fr means the callback ran exactly once, with the language stored
        // above.
        assertEquals(Collections.singletonList("fr"), handedOn);
    }
}
