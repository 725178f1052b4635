/*
 * Static helpers that build the shared pieces the template tests pass into each SDK's initialize
 * call, plus a way to give a prefs manager its storage.
 */
package com.elrino.firstopen;

import android.app.Application;
import android.content.Context;

import com.elrino.firstopen.core.ads.AdUnitId;
import com.elrino.firstopen.core.ads.config.NativeConfig;
import com.elrino.firstopen.core.data.model.FOLanguage;
import com.elrino.firstopen.vsltemplatecore.VslCorePrefsManager;
import com.elrino.firstopen.vsltemplatecore.config.LanguageConfig;
import com.elrino.firstopen.vsltemplatecore.config.NativeAdConfig;
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig;
import com.elrino.firstopen.vsltemplatecore.config.SplashConfig;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

/** Sets a template up as the app's Application does for template 4: its stores and a config. */
final class TemplateHost {
    private TemplateHost() {}

    static void prefs(Application app, VslCorePrefsManager prefs, String name) {
        // Both fields are assigned directly; name keeps each template's SharedPreferences file
        // separate, and each call installs a new Gson.
        prefs.prefs = app.getSharedPreferences(name, Context.MODE_PRIVATE);
        prefs.gson = new Gson();
    }

    static NativeConfig nativeConfig(String key) {
        // Every config gets the same single ad unit id; only the preload key changes between
        // callers.
        return new NativeConfig(new AdUnitId.AdUnitIdSingle("ca-app-pub-3940256099942544/2247696110"), 0, key, false);
    }

    static SplashConfig splash() {
        return new SplashConfig(Collections.emptyList(), null, Collections.emptyList(), null, null);
    }

    static LanguageConfig language(List<FOLanguage> languages) {
        // One ad config with no ids fills both ad slots.
        NativeAdConfig ad = new NativeAdConfig(Collections.emptyList(), R.layout.item_language, null);
        return new LanguageConfig(R.layout.activity_language, R.layout.item_language, ad, ad, languages, null);
    }

    static OnboardingConfig onboarding() {
        // This config has no pages, and the tests that use it build no onboarding screen.
        return new OnboardingConfig(Collections.emptyList());
    }
}
