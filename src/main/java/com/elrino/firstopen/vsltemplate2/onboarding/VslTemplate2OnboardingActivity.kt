/*
 * Hosts the onboarding ViewPager for this template and builds its pages from the template's
 * onboarding config. When the base class reports completion, it finishes the flow. The layout
 * comes from the same config. setupPager checks that the layout holds the pager and the dots
 * indicator before the base class sets up paging, and it binds the indicator afterwards. Each
 * content entry becomes a fragment paired with a native ad config and helper keyed by its
 * position, while a full-screen ad entry gets a fragment with neither. On finish it logs an
 * analytics event, hides onboarding in prefs and passes the intent extras plus the chosen language
 * code to the SDK's first-open handler.
 */
package com.elrino.firstopen.vsltemplate2.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.elrino.firstopen.R
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingActivity
import com.elrino.firstopen.core.onboarding.component.OnboardingViewPagerItem
import com.elrino.firstopen.utils.FirebaseAnalyticsUtils
import com.elrino.firstopen.vsltemplate2.VslTemplate2FirstOpenSDK
import com.elrino.firstopen.vsltemplate2.admanager.NativeOBConfig
import com.elrino.firstopen.vsltemplate2.admanager.NativeOBUtils
import com.elrino.firstopen.vsltemplate2.data.prefs.VslTemplate2PrefsManager
import com.elrino.firstopen.vsltemplatecore.VslCorePrefsManager
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class VslTemplate2OnboardingActivity : FOCoreOnboardingActivity() {
    override fun getPrefsManager(): VslCorePrefsManager {
        return VslTemplate2PrefsManager.getInstance()
    }

    fun getIndicatorView(): DotsIndicator = findViewById(R.id.indicatorPageOnboarding)
    override fun getViewPager(): ViewPager = findViewById(R.id.viewPagerOnboarding)
    /**
     * Resolved once, on first access, from the SDK's config template. Layout id and page list both
     * read this same instance.
     */
    private val onboardingConfig: OnboardingConfig by lazy {
        VslTemplate2FirstOpenSDK.configTemplate.onboardingConfig
    }

    override fun getLayoutResId(): Int {
        return onboardingConfig.layoutId
    }

    override fun setupPager(savedInstanceState: Bundle?) {
        // require throws IllegalArgumentException with the given message, so a layout missing
        // either id fails before any pager setup runs.
        require(findViewById<View>(R.id.viewPagerOnboarding) != null) {
            "Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml"
        }
        require(findViewById<View>(R.id.indicatorPageOnboarding) != null) {
            "Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml"
        }
        super.setupPager(savedInstanceState)
        // Bound only after super.setupPager, so the indicator attaches to the pager once the base
        // class has configured it.
        getIndicatorView().setViewPager(getViewPager())
    }

    override fun getPages(): ArrayList<OnboardingViewPagerItem<*>> {
        val pages =
            onboardingConfig.listOnboarding
                .mapIndexed { i, data ->
                    when (data) {
                        is OnboardingConfig.IOnboardingData.OnboardingContent -> {
                            // The list index is the page position used for the native layout, the
                            // ad config and the item id. For example, the third entry gets 2 for
                            // all three, and its id is 2L.
                            val nativeConfig =
                                NativeOBConfig.createOnboardingNativeConfig(
                                    i,
                                    NativeOBUtils.getNativeLayout(i),
                                    data.nativeAdConfig.nativeAdIds
                                )
                            val fragment =
                                VslTemplate2OnboardingFragment().apply {
                                    // The config entry travels as a Parcelable under
                                    // ARG_SCREEN_TYPE, the same key the full-screen fragment reads
                                    // back.
                                    arguments = bundleOf("ARG_SCREEN_TYPE" to data)
                                }
                            OnboardingViewPagerItem(fragment, i.toLong(), nativeConfig, createNativeAdHelper(nativeConfig))
                        }

                        is OnboardingConfig.IOnboardingData.OnboardingAdFullScreen -> {
                            val fragment =
                                VslTemplate2OnboardingAdFullScreenFragment().apply {
                                    arguments = bundleOf("ARG_SCREEN_TYPE" to data)
                                }
                            // No native config or helper is supplied here because the full-screen
                            // fragment builds its own in createAdHelper.
                            OnboardingViewPagerItem(fragment, i.toLong(), null, null)
                        }

                        else -> error("No type declare for ${data::class.java.simpleName}")
                    }
                }
        // Copied into an ArrayList because the overridden signature returns ArrayList rather than
        // List.
        return ArrayList(pages)
    }

    override fun onOnboardingFinished() {
        FirebaseAnalyticsUtils.analytics?.logEvent("complete_ob_flow", null)
        VslTemplate2PrefsManager.getInstance().hideOnboarding()
        // Falls back to an empty bundle when the activity was started without extras, so the
        // language code can still be added.
        val extra = intent.extras ?: bundleOf()
        VslTemplate2FirstOpenSDK.run {
            // Inside run, languageCodeKey and handleFirstOpen resolve on the SDK object, which is
            // why the activity must be passed with a labelled this.
            extra.putString(languageCodeKey, VslTemplate2PrefsManager.getInstance().selectedLanguage)
            handleFirstOpen(this@VslTemplate2OnboardingActivity, extra)
        }
    }
}
