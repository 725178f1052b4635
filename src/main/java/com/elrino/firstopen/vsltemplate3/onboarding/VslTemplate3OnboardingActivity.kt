/*
 * Builds the onboarding pager from the SDK's onboarding config and hands off to the first-open
 * flow when onboarding ends. getPages turns each config entry into a page. A content entry gets a
 * VslTemplate3OnboardingFragment with a native ad config and helper, while a full-screen ad entry
 * gets the full-screen ad fragment and no native config. Page 0 picks its ad unit from
 * preloaded-ad state and remote-config switches, and every later page uses a batch config for its
 * index. setupPager checks the required views, runs the base setup, and then attaches the dots
 * indicator; onOnboardingFinished logs an event, hides onboarding and passes the selected language
 * on.
 */
package com.elrino.firstopen.vsltemplate3.onboarding

import Gallery.Ob1DoubleAdUnit
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.R
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingActivity
import com.elrino.firstopen.core.onboarding.component.OnboardingViewPagerItem
import com.elrino.firstopen.utils.FirebaseAnalyticsUtils
import com.elrino.firstopen.vsltemplate3.VslTemplate3FirstOpenSDK
import com.elrino.firstopen.vsltemplate3.admanager.NativeOBConfig
import com.elrino.firstopen.vsltemplate3.admanager.NativeOBUtils
import com.elrino.firstopen.vsltemplate3.data.prefs.VslTemplate3PrefsManager
import com.elrino.firstopen.vsltemplate3.data.remoteconfig.config
import com.elrino.firstopen.vsltemplatecore.VslCorePrefsManager
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class VslTemplate3OnboardingActivity : FOCoreOnboardingActivity() {
    /**
     * The config is read on first access rather than when the activity is constructed, and the
     * layout and the pages both use that same instance.
     */
    private val onboardingConfig: OnboardingConfig by lazy {
        VslTemplate3FirstOpenSDK.config.onboardingConfig
    }

    override fun getLayoutResId(): Int = onboardingConfig.layoutId

    override fun getPrefsManager(): VslCorePrefsManager =
        VslTemplate3PrefsManager.getInstance()

    /**
     * The indicator is looked up on every access and is not cached, so it can only be used after
     * the layout has been set.
     */
    val indicatorView: DotsIndicator
        get() = findViewById(R.id.indicatorPageOnboarding)

    override fun setupPager(savedInstanceState: Bundle?) {
        // Both views are checked before the base setup runs, so a layout missing either one fails
        // with a message naming the id.
        requireNotNull(findViewById<View>(R.id.viewPagerOnboarding)) { "Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml" }
        requireNotNull(findViewById<View>(R.id.indicatorPageOnboarding)) { "Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml" }

        super.setupPager(savedInstanceState)
        // The indicator is attached last, so it binds to the pager after the base setup has run.
        indicatorView.setViewPager(getViewPager())
    }

    override fun getViewPager(): ViewPager = findViewById(R.id.viewPagerOnboarding)

    override fun getPages(): ArrayList<OnboardingViewPagerItem<*>> {
        val listOnBoardingConfig = onboardingConfig.listOnboarding

        // pageId is the index in the config list, so reordering the config changes the page ids.
        return listOnBoardingConfig.mapIndexed { index, iOnboardingData ->
            when (iOnboardingData) {
                is OnboardingConfig.IOnboardingData.OnboardingContent -> {
                    // Only a content entry at index 0 goes through the preload-based selection
                    // below; content entries at any other index get a batch config.
                    val nativeConfig = when (index) {
                        0 -> {
                            // The three floor keys are tried in order, and the first one with a
                            // preloaded ad becomes floorConfig. For example, if only
                            // PRELOAD_KEY_NATIVE_OB1_2FLOOR_1 has an ad, its config is used; if
                            // none of the three has an ad, floorConfig is null.
                            when {
                                NativeAdPreload.getInstance().hasPreloadedAd(
                                    "PRELOAD_KEY_NATIVE_OB1_2FLOOR"
                                ) -> NativeOBConfig.getNativeConfigForKey(
                                    "PRELOAD_KEY_NATIVE_OB1_2FLOOR"
                                )

                                NativeAdPreload.getInstance().hasPreloadedAd(
                                    "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1"
                                ) -> NativeOBConfig.getNativeConfigForKey(
                                    "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1"
                                )

                                NativeAdPreload.getInstance().hasPreloadedAd(
                                    "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2"
                                ) -> NativeOBConfig.getNativeConfigForKey(
                                    "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2"
                                )

                                else -> null
                            }.let { floorConfig ->
                                val allConfig =
                                    NativeOBConfig.getNativeConfigForKey(
                                        "PRELOAD_KEY_NATIVE_OB1_ALL_PRICE"
                                    )

                                // priority and preloadKey come from floorConfig when one was found
                                // and otherwise from the PRELOAD_KEY_NATIVE_OB1_ALL_PRICE config.
                                // cacheable is true when either isNative2FloorEnabled or the
                                // Ob1DoubleAdUnit flag is on.
                                NativeConfig(
                                    adUnitId = if (floorConfig != null) {
                                        // When a floor ad is preloaded, the Ob1DoubleAdUnit remote
                                        // flag decides the ad unit. With the flag on, the floor
                                        // unit is paired with the all-price unit; with it off, the
                                        // floor unit is used alone. Pairing requires both configs
                                        // to hold AdUnitIdSingle values.
                                        if (config.getBoolean(
                                                Ob1DoubleAdUnit.INSTANCE
                                            )
                                        ) AdUnitId.AdUnitIdDouble(
                                            (floorConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                                            (allConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                                        ) else floorConfig.adUnitId
                                    } else {
                                        // When no floor ad is preloaded, the unit for the first
                                        // floor key is paired with the all-price unit if two-floor
                                        // mode is enabled. Otherwise the all-price unit is used
                                        // alone.
                                        if (NativeOBUtils.isNative2FloorEnabled()) {
                                            AdUnitId.AdUnitIdDouble(
                                                (NativeOBConfig.getNativeConfigForKey(
                                                    "PRELOAD_KEY_NATIVE_OB1_2FLOOR"
                                                ).adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                                                (allConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                                            )
                                        } else allConfig.adUnitId
                                    },
                                    priority = floorConfig?.priority ?: allConfig.priority,
                                    preloadKey = floorConfig?.preloadKey ?: allConfig.preloadKey,
                                    cacheable = NativeOBUtils.isNative2FloorEnabled() || config.getBoolean(
                                        Ob1DoubleAdUnit.INSTANCE
                                    )
                                )
                            }
                        }

                        else -> {
                            // Later pages take their layout from their index and their ad ids from
                            // the nativeAdConfig of their own entry.
                            NativeOBConfig.createBatchConfig(
                                obIndex = index,
                                layout = NativeOBUtils.getLayoutForIndex(index),
                                admIds = iOnboardingData.nativeAdConfig.nativeAdIds
                            )
                        }
                    }

                    // The fragment receives the whole config entry under ARG_SCREEN_TYPE. The
                    // helper is built from the same nativeConfig that the page stores, so both
                    // refer to the same ad setup.
                    OnboardingViewPagerItem(
                        fragment = VslTemplate3OnboardingFragment().apply {
                            arguments = bundleOf(
                                "ARG_SCREEN_TYPE" to iOnboardingData
                            )
                        },
                        pageId = index.toLong(),
                        nativeConfig = nativeConfig,
                        nativeAdHelper = createNativeAdHelper(nativeConfig),
                    )
                }

                is OnboardingConfig.IOnboardingData.OnboardingAdFullScreen -> {
                    // Full-screen ad pages carry no native config and no helper.
                    OnboardingViewPagerItem(
                        fragment = VslTemplate3OnboardingAdFullScreenFragment().apply {
                            arguments = bundleOf(
                                "ARG_SCREEN_TYPE" to iOnboardingData
                            )
                        },
                        pageId = index.toLong(),
                        nativeConfig = null,
                        nativeAdHelper = null
                    )
                }

                else -> throw IllegalStateException("No type declare for " + iOnboardingData.javaClass.simpleName)
            }
        } as ArrayList<OnboardingViewPagerItem<*>>
    }

    override fun onOnboardingFinished() {
        // analytics is nullable, so the event is skipped when it has not been set.
        FirebaseAnalyticsUtils.analytics?.logEvent("complete_ob_flow", null)
        // Onboarding is marked hidden before the hand-off, so the stored flag is already set when
        // handleFirstOpen runs.
        VslTemplate3PrefsManager.getInstance().hideOnboarding()
        // Starts from the launching intent's extras, or from an empty bundle when there are none,
        // and adds the selected language code under languageCodeKey.
        val extras = intent.extras ?: bundleOf()
        extras.putString(
            VslTemplate3FirstOpenSDK.languageCodeKey,
            VslTemplate3PrefsManager.getInstance().selectedLanguage
        )
        VslTemplate3FirstOpenSDK.handleFirstOpen(this, extras)
    }
}
