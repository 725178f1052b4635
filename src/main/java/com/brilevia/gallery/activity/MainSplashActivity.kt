/*
 * A splash screen built on VslTemplate4SplashActivity. The base class calls its overrides to get
 * the layout, the saved language code and a VslTemplate4Config of splash, language and onboarding
 * ad settings, and it reports ad failures and remote-config results back to them. State is shared
 * through the SharedPref singleton's preferences, which hold the chosen language code and the
 * KEY_REMOTE value, and through the "app_prefs" file. applyRemoteConfig saves KEY_REMOTE and
 * onBeforeAdLoad reads it back, so until applyRemoteConfig has run once that read falls back to
 * "default_value". onSplashPrepared ends the flow by saving the language choice, opening
 * ClubHomeGallery and finishing this activity.
 */
package com.brilevia.gallery.activity

import Gallery.LanguageConfigListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView

import com.ads.control.ads.ElrinoAd
import com.elrino.firstopen.vsltemplate4.VslTemplate4Config
import com.elrino.firstopen.vsltemplate4.VslTemplate4FirstOpenSDK
import com.elrino.firstopen.vsltemplate4.model.VslTemplate4LanguageModel
import com.elrino.firstopen.vsltemplate4.splash.VslTemplate4SplashActivity
import com.elrino.firstopen.vsltemplatecore.config.LanguageConfig
import com.elrino.firstopen.vsltemplatecore.config.NativeAdConfig
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig
import com.elrino.firstopen.vsltemplatecore.config.SplashConfig
import com.brilevia.gallery.R
import com.brilevia.gallery.SharedPref
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class MainSplashActivity : VslTemplate4SplashActivity() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    var selectedIndex = INITIAL_INDEX
    /**
     * Lookup is by exact string, so region-tagged and bare codes are different keys: "pt-BR" gives
     * R.drawable.brazil, while "pt" gives null. Every code in listLanguage in templateConfig has
     * an entry here.
     */
    val languageFlags: Map<String, Int> = mapOf(
        "af-ZA" to R.drawable.africa,
        "bn" to R.drawable.bangladesh,
        "de" to R.drawable.germany,
        "en-CA" to R.drawable.canada,
        "en-GB" to R.drawable.uk,
        "en-PH" to R.drawable.philippines,
        "en-US" to R.drawable.us,
        "es" to R.drawable.spanish,
        "fr" to R.drawable.franc,
        "hi" to R.drawable.india,
        "in" to R.drawable.indonesia,
        "ko" to R.drawable.korea,
        "nl" to R.drawable.dutch,
        "pt-BR" to R.drawable.brazil,
        "pt-PT" to R.drawable.portugal,
        "ru" to R.drawable.russia,
        "zh" to R.drawable.china
    )

    /**
     * Receives the splash result bundle, stores any language code it carries, sets two flags in
     * "app_prefs" and hands over to ClubHomeGallery, without calling super.
     */
    override fun onSplashPrepared(context: Context, bundle: Bundle?) {
        Log.e("TAG", "MainSplashWorking:nextScreen.. ")

        // This loop only logs each code in the saved language list, and nothing below depends on
        // it.
        val availableLanguages = SharedPref.getInstance().getLanguageList()
        for (language in availableLanguages) {
            Log.e("TAG", "handleRemoteConfig:nextScreen.... " + language.code)
        }

        // A null bundle and a missing key both give null, and in that case the previously saved
        // language is kept.
        val selectedLanguageCode = bundle?.getString(VslTemplate4FirstOpenSDK.languageCodeKey)
        Log.d("TAG", "Selected language code: $selectedLanguageCode")
        if (selectedLanguageCode != null) {
            val pref = SharedPref.getInstance()
            // apply() writes to disk in the background, but the in-memory value changes at once,
            // so later reads in the same process already see the new code.
            pref.preferences.edit().putString(pref.selectedLanguageKey, selectedLanguageCode).apply()
        }
        // This flag is set to true on every pass, even when the bundle carried no language code.
        val appPrefs = context.getSharedPreferences("app_prefs", MODE_PRIVATE)
        appPrefs.edit().putBoolean("isLanguageSelected", true).apply()

        // Opens the same "app_prefs" file through the activity rather than the passed context, and
        // it also sets permission_denied to true on every pass.
        getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("permission_denied", true).apply()
        Log.e("preloadDataAndStart", "if")
        // ClubHomeGallery receives "splash" under the "gotofragment" extra. finish() then removes
        // this activity, so pressing Back on the home screen does not return to the splash.
        startActivity(Intent(this, ClubHomeGallery::class.java).putExtra("gotofragment", "splash"))
        finish()
    }

    override fun getLanguageCode(): String? {
        Log.e("TAG", "MainSplashWorking:initDefaultLanguage.. ")
        val selectedLanguage = SharedPref.getInstance().getSelectedLanguage()
        // An empty stored value is returned as null: "" becomes null, while "fr" stays "fr".
        return selectedLanguage.ifEmpty { null }
    }

    override fun getLayoutResId(): Int {
        Log.e("TAG", "MainSplashWorking:getLayoutRes.. ")
        return R.layout.activity_main_splash2
    }

    override fun setupContent(savedInstanceState: Bundle?) {

        Log.e("TAG", "MainSplashWorking:updateUI..before ")

        // The flag is set on the shared ElrinoAd instance, so the change stays in effect after
        // this activity is gone.
        ElrinoAd.getInstance().isShowMessageTester = false

        findViewById<ImageView>(R.id.ivImage).setOnClickListener {
        }
    }

    /**
     * Builds a new config on every call. In each NativeAdConfig a null layoutId2 means no
     * shimmer layout is given.
     */
    override val templateConfig: VslTemplate4Config get() {

        // These log lines print the same ID strings given to the OB2 and OB3 native ads and to the
        // first splash banner below. Nothing reads them back, so they must be edited by hand to
        // keep matching the config.
        Log.e("TAG", "MainSplashWorking:initTemplateConfig.. native_ob2_priority_1....ca-app-pub-0000000000000000/0000000025 native_ob2_priority_2....ca-app-pub-0000000000000000/0000000026")
        Log.e("TAG", "MainSplashWorking:initTemplateConfig.. native_ob2_priority_1....ca-app-pub-0000000000000000/0000000031 native_ob2_priority_2....ca-app-pub-0000000000000000/0000000032")
        Log.e("TAG", "getSplashConfig:BuildConfig... ca-app-pub-0000000000000000/0000000001")

        // Initialize splash config
        val splashConfig = SplashConfig(
            banner = listOf(
                "ca-app-pub-0000000000000000/0000000001",
                "ca-app-pub-0000000000000000/0000000002"
            ),
            nativeAdConfig = NativeAdConfig(
                layoutId = R.layout.layout_native_medium_new,
                layoutId2 = R.layout.layout_native_admob_small,
                nativeAdIds = listOf(
                    "ca-app-pub-0000000000000000/0000000003",
                    "ca-app-pub-0000000000000000/0000000004"
                )
            ),
            interstitialAd = listOf(
                "ca-app-pub-0000000000000000/0000000005",
                "ca-app-pub-0000000000000000/0000000006",
                "ca-app-pub-0000000000000000/0000000007",
                "ca-app-pub-0000000000000000/0000000008",
                "ca-app-pub-0000000000000000/0000000009"
            ),
            nativeAdFullScreenConfig = NativeAdConfig(
                layoutId = R.layout.layout_onboarding_native_fullscreen,
                layoutId2 = null,
                nativeAdIds = listOf(
                    "ca-app-pub-0000000000000000/0000000010",
                    "ca-app-pub-0000000000000000/0000000011",
                    "ca-app-pub-0000000000000000/0000000012"

                )
            )
        )

        // Both native ad slots use layout_native_medium_new with layout_native_admob_small as
        // layoutId2, and each has four IDs. listLanguage holds seven entries, each passing an
        // empty string, null and a code that is also a languageFlags key.
        val languageConfig = LanguageConfig(
            nativeAd1 = NativeAdConfig(
                layoutId = R.layout.layout_native_medium_new,
                layoutId2 = R.layout.layout_native_admob_small,
                nativeAdIds = listOf(
                    "ca-app-pub-0000000000000000/0000000013",
                    "ca-app-pub-0000000000000000/0000000014",
                    "ca-app-pub-0000000000000000/0000000015",
                    "ca-app-pub-0000000000000000/0000000016",
                )
            ),
            nativeAd2 = NativeAdConfig(
                layoutId = R.layout.layout_native_medium_new,
                layoutId2 = R.layout.layout_native_admob_small,
                nativeAdIds = listOf(
                    "ca-app-pub-0000000000000000/0000000017",
                    "ca-app-pub-0000000000000000/0000000018",
                    "ca-app-pub-0000000000000000/0000000019",
                    "ca-app-pub-0000000000000000/0000000020",
                ),
            ),
            listLanguage = listOf(
                VslTemplate4LanguageModel("", null, "fr"),
                VslTemplate4LanguageModel("", null, "en-US"),
                VslTemplate4LanguageModel("", null, "hi"),
                VslTemplate4LanguageModel("", null, "es"),
                VslTemplate4LanguageModel("", null, "zh"),
                VslTemplate4LanguageModel("", null, "pt-PT"),
                VslTemplate4LanguageModel("", null, "pt-BR"),
            )
        )
        // There are four pages in list order: OB1 with four segment layouts, OB2, a full-screen
        // native ad page, and a last content page labelled OB3 that uses fragment_onboarding_4.
        // Only OB1 sets layoutId2, and the other three pass null.
        val onboardingConfig = OnboardingConfig(
            listOnboarding = listOf(
                //  OB1
                OnboardingConfig.IOnboardingData.OnboardingContent(
                    layoutId = R.layout.fragment_onboarding_1,
                    layoutSegments = listOf(
                        R.layout.fragment_onboarding_1_segment_1,
                        R.layout.fragment_onboarding_1_segment_2,
                        R.layout.fragment_onboarding_1_segment_3,
                        R.layout.fragment_onboarding_1_segment_4,
                    ),
                    nativeAd = NativeAdConfig(
                        layoutId = R.layout.layout_native_medium_new,
                        layoutId2 = R.layout.layout_native_admob_small,
                        nativeAdIds = listOf(
                            "ca-app-pub-0000000000000000/0000000021",
                            "ca-app-pub-0000000000000000/0000000022",
                            "ca-app-pub-0000000000000000/0000000023",
                            "ca-app-pub-0000000000000000/0000000024",
                        )

                    )
                ),
                //  OB2
                OnboardingConfig.IOnboardingData.OnboardingContent(
                    layoutId = R.layout.fragment_onboarding_2,
                    nativeAd = NativeAdConfig(
                        layoutId = R.layout.layout_native_medium_new,
                        layoutId2 = null,
                        nativeAdIds = listOf(
                            "ca-app-pub-0000000000000000/0000000025",
                            "ca-app-pub-0000000000000000/0000000026",
                        )
                    )
                ),
                //  Full Screen
                OnboardingConfig.IOnboardingData.OnboardingAdFullScreen(
                    layoutId = R.layout.fragment_onboarding_ad_full_screen,
                    nativeAd = NativeAdConfig(
                        layoutId = R.layout.layout_onboarding_native_fullscreen,
                        layoutId2 = null,
                        nativeAdIds =
                            listOf(
                                "ca-app-pub-0000000000000000/0000000027",
                                "ca-app-pub-0000000000000000/0000000028",
                                "ca-app-pub-0000000000000000/0000000029",
                                "ca-app-pub-0000000000000000/0000000030",

                                )
                    )
                ),

                //  OB3
                OnboardingConfig.IOnboardingData.OnboardingContent(
                    layoutId = R.layout.fragment_onboarding_4,
                    nativeAd = NativeAdConfig(
                        layoutId = R.layout.layout_native_medium_new,
                        layoutId2 = null,
                        nativeAdIds = listOf(
                            "ca-app-pub-0000000000000000/0000000031",
                            "ca-app-pub-0000000000000000/0000000032"
                        )
                    )
                )
            )
        )

        return VslTemplate4Config(
            splashConfig = splashConfig,
            languageConfig = languageConfig,
            onboardingConfig = onboardingConfig
        )
    }


    /**
     * Calls super first so the base handling still runs, then only logs.
     */
    override fun onBannerFailed() {
        super.onBannerFailed()
        Log.e("TAG", "MainSplashWorking:onAdBannerFailedToShow.. ")
    }

    /**
     * Follows the same pattern as onBannerFailed: the base handling runs first, then a log line.
     */
    override fun onNoFullScreenAd() {
        super.onNoFullScreenAd()
        Log.e("TAG", "MainSplashWorking:onAdFullScreenFailedToLoad.. ")
    }

    /**
     * Works in two phases. It first copies the currently active KEY_REMOTE into SharedPref, then
     * starts a new fetch, so the saved value is what was active on entry and not the result of
     * this fetch.
     */
    override fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        Log.e("TAG", "MainSplashWorking:handleRemoteConfig.. ")
        val pref = SharedPref.getInstance()
        val remoteValue = remoteConfig.getString("KEY_REMOTE")
        pref.preferences.edit().putString("KEY_REMOTE", remoteValue).apply()
        // 3600 seconds is one hour, so a fetch within an hour of the last successful one is
        // answered from cached values rather than from the server.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()

        // When the fetch task completes, LanguageConfigListener receives both the remote config
        // and this activity.
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The listener runs later, after applyRemoteConfig has returned; a failed fetch leaves the active values
        // as they were.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(LanguageConfigListener(remoteConfig, this))
    }

    /**
     * Calls super first, then logs the KEY_REMOTE value that applyRemoteConfig saved in
     * SharedPref.
     */
    override fun onBeforeAdLoad() {
        super.onBeforeAdLoad()
        Log.e("TAG", "MainSplashWorking:afterFetchRemote.. ")
        // KEY_REMOTE is written by applyRemoteConfig; "default_value" appears only if it was never saved.
        val remoteValue = SharedPref.getInstance().preferences.getString("KEY_REMOTE", "default_value")
        Log.d("TAG", "Firebase remote config fetched.  ${remoteValue ?: "default_value"}")
    }

}
