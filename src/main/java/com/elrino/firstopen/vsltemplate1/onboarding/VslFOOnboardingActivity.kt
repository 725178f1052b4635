/*
 * Builds the onboarding pager from the template's onboarding config and ends the flow by handing
 * control back to the SDK. The base activity drives setup by asking for the layout, the prefs
 * manager, the view pager and the page list, and this class supplies each of them from the lazily
 * read config. Each config entry becomes one page whose id is its list index. Content entries
 * carry a native ad config and helper, while full screen ad entries carry neither and build their
 * own in the fragment. When the base reports the flow finished, onboarding is marked hidden and
 * the selected language is passed on with the launch extras.
 */
package com.elrino.firstopen.vsltemplate1.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.elrino.firstopen.R
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingActivity
import com.elrino.firstopen.core.onboarding.component.OnboardingViewPagerItem
import com.elrino.firstopen.utils.FirebaseAnalyticsUtils
import com.elrino.firstopen.vsltemplate1.VslFirstOpenSDK
import com.elrino.firstopen.vsltemplate1.admanager.NativeOBConfig
import com.elrino.firstopen.vsltemplate1.admanager.NativeOBUtils
import com.elrino.firstopen.vsltemplate1.data.prefs.VslFOPrefsManager
import com.elrino.firstopen.vsltemplatecore.VslCorePrefsManager
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig.IOnboardingData
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class VslFOOnboardingActivity : FOCoreOnboardingActivity() {
    /**
     * Read once on first use, so the layout id and the page list both come from the same config
     * object.
     */
    private val onboardingConfigLazy = lazy {
        VslFirstOpenSDK.configTemplate.onboardingConfig
    }

    /**
     * Looked up again on every access rather than cached; setupPager checks that the view exists
     * before binding it.
     */
    val dotsIndicator: DotsIndicator
        get() = findViewById<DotsIndicator>(R.id.indicatorPageOnboarding)

    override fun getLayoutResId() = onboardingConfigLazy.value.layoutId

    override fun getPrefsManager(): VslCorePrefsManager {
        return VslFOPrefsManager.getInstance()
    }

    override fun setupPager(savedInstanceState: Bundle?) {
        requireNotNull(findViewById<View>(R.id.viewPagerOnboarding)) {
            "Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml"
        }
        requireNotNull(findViewById<View>(R.id.indicatorPageOnboarding)) {
            "Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml"
        }
        super.setupPager(savedInstanceState)
        // Runs after the base setup, so the dots attach to the pager only once super has prepared
        // it.
        dotsIndicator.setViewPager(getViewPager())
    }

    /**
     * Page order and ids follow the config list: content, content, full screen, content gives ids
     * 0, 1, 2, 3. For content pages the index also picks the native layout and ad config. Any
     * other entry type throws.
     */
    override fun getPages(): ArrayList<OnboardingViewPagerItem<*>> {
        return onboardingConfigLazy.value.listOnboarding.mapIndexed { index, screenConfig ->
            when (screenConfig) {
                is IOnboardingData.OnboardingContent -> {
                    val nativeRes = screenConfig.nativeAdConfig.nativeAdIds
                    val layoutId = NativeOBUtils.getNativeLayout(index)
                    val nativeConfig = NativeOBConfig.createObContentConfig(
                        index = index,
                        layoutId = layoutId,
                        adUnitIds = nativeRes
                    )
                    OnboardingViewPagerItem(
                        fragment = VslFOOnboardingFragment().apply {
                            // The fragment reads this key back in its lazy config, so the value
                            // must be the Parcelable entry itself.
                            arguments = bundleOf("ARG_SCREEN_TYPE" to screenConfig)
                        },
                        pageId = index.toLong(),
                        nativeConfig = nativeConfig,
                        nativeAdHelper = createNativeAdHelper(nativeConfig),
                    )
                }

                is IOnboardingData.OnboardingAdFullScreen -> {
                    OnboardingViewPagerItem(
                        fragment = VslFOOnboardingAdFullScreenFragment().apply {
                            arguments = bundleOf("ARG_SCREEN_TYPE" to screenConfig)
                        },
                        pageId = index.toLong(),
                        nativeConfig = null,
                        nativeAdHelper = null,
                    )
                }

                else -> error("No type declare for ${screenConfig::class.java.simpleName}")
            }
        } as ArrayList<OnboardingViewPagerItem<*>>
    }

    override fun getViewPager(): ViewPager {
        return findViewById<ViewPager>(R.id.viewPagerOnboarding)
    }

    override fun onOnboardingFinished() {
        // The event is skipped when analytics is null.
        FirebaseAnalyticsUtils.analytics?.logEvent("complete_ob_flow", null)
        VslFOPrefsManager.getInstance().hideOnboarding()
        // Falls back to an empty bundle when the activity was started without extras, so the
        // language code can still be added.
        val bundle = intent.extras ?: bundleOf()
        VslFirstOpenSDK.run {
            // Inside run, languageCodeKey and handleFirstOpen resolve on VslFirstOpenSDK, so the
            // activity reference has to be qualified.
            bundle.putString(languageCodeKey, VslFOPrefsManager.getInstance().selectedLanguage)
            handleFirstOpen(this@VslFOOnboardingActivity, bundle)
        }
    }
}
