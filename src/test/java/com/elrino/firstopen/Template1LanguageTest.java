/*
 * Drives template 1's two language screens under Robolectric. First, configure wires in the remote
 * configuration, a prefs store and an SDK config with three languages, one four-id ad config used
 * for both language slots, and a single onboarding page with no ad ids. The first test clicks
 * French on the first list, builds the second screen from the intent that was started, and
 * confirms that Next saves fr and opens onboarding. The second test opens the first list with
 * French already passed in and checks that English, the item just clicked, is what gets handed on,
 * not French.
 */
package com.elrino.firstopen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elrino.firstopen.core.data.model.FOLanguage;
import com.elrino.firstopen.vsltemplate1.VslFirstOpenSDK;
import com.elrino.firstopen.vsltemplate1.data.prefs.VslFOPrefsManager;
import com.elrino.firstopen.vsltemplate1.data.remoteconfig.VslRemoteFirstOpenConfiguration;
import com.elrino.firstopen.vsltemplate1.language.VslFOLanguage1Activity;
import com.elrino.firstopen.vsltemplate1.language.VslFOLanguage2Activity;
import com.elrino.firstopen.vsltemplate1.model.VslFOLanguageModel;
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity;
import com.elrino.firstopen.vsltemplatecore.VslCoreTemplateConfig;
import com.elrino.firstopen.vsltemplatecore.config.LanguageConfig;
import com.elrino.firstopen.vsltemplatecore.config.NativeAdConfig;
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig;
import com.elrino.firstopen.vsltemplatecore.config.SystemConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Template1LanguageTest {
    /**
     * assertEquals compares these fields with the models the screens hand back through intents and
     * state.
     */
    private final VslFOLanguageModel english = new VslFOLanguageModel(null, "English", "en");
    private final VslFOLanguageModel french = new VslFOLanguageModel(null, "Français", "fr");
    private VslFOPrefsManager prefs;

    @Before
    public void configure() {
        Application app = RuntimeEnvironment.getApplication();
        // The Application is set on the configuration singleton before initialize runs.
        VslRemoteFirstOpenConfiguration.Companion.getInstance().application = app;
        prefs = VslFOPrefsManager.Companion.getInstance();
        TemplateHost.prefs(app, prefs, "vsl_fo_prefs");
        List<FOLanguage> languages = Arrays.asList(english, french, new VslFOLanguageModel(null, "हिन्दी", "hi"));
        // The same ad config fills both ad slots of LanguageConfig; the onboarding page gets noAd,
        // whose id list is empty.
        NativeAdConfig ad = new NativeAdConfig(Arrays.asList("lfo-1", "lfo-2", "lfo-3", "lfo-4"), R.layout.item_language, null);
        NativeAdConfig noAd = new NativeAdConfig(Collections.emptyList(), R.layout.item_language, null);
        OnboardingConfig onboarding = new OnboardingConfig(Collections.singletonList(
                new OnboardingConfig.IOnboardingData.OnboardingContent(R.layout.fragment_onboarding_1, noAd)));
        VslFirstOpenSDK.INSTANCE.initialize(new VslCoreTemplateConfig(TemplateHost.splash(),
                new LanguageConfig(R.layout.activity_language, R.layout.item_language, ad, ad, languages, null),
                onboarding, new SystemConfig()));
    }

    @Test
    public void languagePickedOnTheFirstListIsKeptThroughTheSecond() {
        VslFOLanguage1Activity first = Robolectric.buildActivity(VslFOLanguage1Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = first.findViewById(R.id.recyclerViewLanguageList);
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt would
        // return null without these two calls; the 480 by 800 bounds give it room to bind rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(3, list.getAdapter().getItemCount());
        // Child 1 is French, the second entry of languages.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toSecond = shadowOf(first).getNextStartedActivity();
        assertEquals(VslFOLanguage2Activity.class.getName(), toSecond.getComponent().getClassName());

        // Building the second screen from the captured intent gives it the same extras a real
        // start would.
        VslFOLanguage2Activity second = Robolectric.buildActivity(VslFOLanguage2Activity.class, toSecond).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(french, second.getUiStateFlow().getValue().getLanguageSelected());
        second.findViewById(R.id.buttonLanguageNext).performClick();
        assertEquals("fr", prefs.getSelectedLanguage());
        assertEquals(VslFOOnboardingActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aListOpenedWithALanguageHandsOnTheOneThenPicked() {
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), VslFOLanguage1Activity.class)
                .putExtra("ARG_LFO_ITEM", french).putExtra("ARG_OFFSET_RECYCLER_VIEW", 120);
        VslFOLanguage1Activity first = Robolectric.buildActivity(VslFOLanguage1Activity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = first.findViewById(R.id.recyclerViewLanguageList);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Child 0 is English; the assertion shows that this click replaces the French item that
        // came in with the intent.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(english, shadowOf(first).getNextStartedActivity().getParcelableExtra("ARG_LFO_ITEM"));
    }
}
