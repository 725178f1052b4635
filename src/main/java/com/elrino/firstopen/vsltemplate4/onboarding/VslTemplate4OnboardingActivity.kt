/*
 * Builds the onboarding screen for this template. onCreate checks SDK state, the base activity
 * inflates the layout named by the template's onboarding config, and setupPager attaches a dots
 * indicator to the view pager after the base setup has run. getPages turns remote-config flags and
 * the config's fixed list of four onboarding entries into pager items. Each item has a fragment
 * and, for content pages, a native ad config and helper. The first page picks its ad unit and
 * fragment from which preload keys are ready or still loading, and when the flow ends
 * onOnboardingFinished logs an analytics event and hands the saved language to the SDK's
 * first-open handler.
 */
package com.elrino.firstopen.vsltemplate4.onboarding

import Gallery.Ob1DoubleAdUnit
import Gallery.Ob1Enabled
import Gallery.Ob2Enabled
import Gallery.Ob3Enabled
import Gallery.Ob4Enabled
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
import com.elrino.firstopen.utils.restartApp
import com.elrino.firstopen.vsltemplate4.VslTemplate4FirstOpenSDK
import com.elrino.firstopen.vsltemplate4.admanager.nativead.ob.NativeOBConfig
import com.elrino.firstopen.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.elrino.firstopen.vsltemplate4.data.prefs.VslTemplate4PrefsManager
import com.elrino.firstopen.vsltemplate4.data.remoteconfig.configuration
import com.elrino.firstopen.vsltemplate4.onboarding.ob1.VslTemplate4Onboarding11Fragment
import com.elrino.firstopen.vsltemplate4.onboarding.ob1.VslTemplate4Onboarding12Fragment
import com.elrino.firstopen.vsltemplate4.onboarding.ob1.VslTemplate4Onboarding13Fragment
import com.elrino.firstopen.vsltemplate4.onboarding.ob1.VslTemplate4Onboarding14Fragment
import com.elrino.firstopen.vsltemplate4.onboarding.ob1.VslTemplate4Onboarding1BaseFragment
import com.elrino.firstopen.vsltemplate4.onboarding.ob2.VslTemplate4Onboarding2Fragment
import com.elrino.firstopen.vsltemplate4.onboarding.ob3.VslTemplate4Onboarding3BaseFragment
import com.elrino.firstopen.vsltemplate4.onboarding.ob4.VslTemplate4Onboarding4Fragment
import com.elrino.firstopen.vsltemplatecore.VslCorePrefsManager
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class VslTemplate4OnboardingActivity : FOCoreOnboardingActivity() {

    /**
     * Stores the Lazy wrapper itself, so readers use .value. The template config is read on first
     * access rather than when the activity is constructed, and getPages shadows this name with the
     * unwrapped value.
     */
    val onboardingConfig = lazy {
        VslTemplate4FirstOpenSDK.configTemplate.onboardingConfig
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!VslTemplate4FirstOpenSDK.showLogs || !VslTemplate4FirstOpenSDK.isConfigured) {
            restartApp()
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * The layout comes from the template config and must contain viewPagerOnboarding and
     * indicatorPageOnboarding, which setupPager enforces.
     */
    override fun getLayoutResId(): Int = onboardingConfig.value.layoutId

    override fun getPrefsManager(): VslCorePrefsManager = VslTemplate4PrefsManager.getInstance()

    fun getIndicator(): DotsIndicator {
        return findViewById(R.id.indicatorPageOnboarding)
    }

    override fun getViewPager(): ViewPager {
        return findViewById(R.id.viewPagerOnboarding)
    }

    override fun setupPager(savedInstanceState: Bundle?) {
        // Fails fast with an IllegalArgumentException and a readable message if the configured
        // layout lacks the pager or indicator, before the base class or the typed finders below
        // touch them.
        requireNotNull(findViewById<View?>(R.id.viewPagerOnboarding)) {
            "Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml"
        }
        requireNotNull(findViewById<View?>(R.id.indicatorPageOnboarding)) {
            "Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml"
        }
        super.setupPager(savedInstanceState)
        // Bound only after super.setupPager, so the indicator attaches to the pager as the base
        // class left it.
        getIndicator().setViewPager(getViewPager())
    }

    /**
     * Pages are appended in the fixed order 1 to 4, each only when its remote-config flag is on.
     * listOnboarding is read by fixed index 0 to 3 whatever is enabled, and each entry is cast to
     * the type its page needs, so a shorter list or a different entry type throws. pageId is the
     * list size at insertion, so ids run 0..n-1 over enabled pages: with page 1 off, page 2 gets
     * id 0.
     */
    override fun getPages(): ArrayList<OnboardingViewPagerItem<*>> {
        val listPage = arrayListOf<OnboardingViewPagerItem<*>>()
        val onboardingConfig = onboardingConfig.value

        /**
         * Onboarding 1
         */
        if (configuration.getBoolean(Ob1Enabled.INSTANCE)) {
            val contentOb1 = onboardingConfig.listOnboarding[0]
            with(contentOb1 as OnboardingConfig.IOnboardingData.OnboardingContent) {
                val nativeConfigOB1: NativeConfig?
                /**
                 * Check if preload ads key is available
                 */
                val twoFloorKey = "PRELOAD_KEY_NATIVE_OB1_2FLOOR"
                val recoverNetworkKey1 = "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1"
                val recoverNetworkKey2 = "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2"
                val nativeNormalKey = "PRELOAD_KEY_NATIVE_OB1_ALL_PRICE"
                
                // First check if any preloaded ads are available (highest priority)
                val preloadedKey = when {
                    // Finished preloads win over in-progress ones, and within each group the order
                    // is two-floor, recover 1, recover 2. Example: two-floor loading and recover 2
                    // preloaded gives recover 2; nothing preloaded and only recover 1 loading
                    // gives recover 1; nothing at all gives null.
                    NativeOBUtils.hasPreloadedAd(twoFloorKey) -> twoFloorKey
                    NativeOBUtils.hasPreloadedAd(recoverNetworkKey1) -> recoverNetworkKey1
                    NativeOBUtils.hasPreloadedAd(recoverNetworkKey2) -> recoverNetworkKey2
                    else -> {
                        // If no preloaded ads, check if any are currently loading
                        val nativePreload = NativeAdPreload.getInstance()
                        when {
                            nativePreload.isLoading(twoFloorKey) -> twoFloorKey
                            nativePreload.isLoading(recoverNetworkKey1) -> recoverNetworkKey1
                            nativePreload.isLoading(recoverNetworkKey2) -> recoverNetworkKey2
                            else -> null
                        }
                    }
                }
                
                // nativeConfigOB1 is non-null only when some OB1 preload key was found above.
                nativeConfigOB1 = when {
                    preloadedKey != null -> {
                        // Use the determined preloaded key
                        NativeOBConfig.buildNativeConfigByKey(preloadedKey)
                    }
                    else -> null
                }
                
                // Always create the native config for the all-price key
                val nativeOBConfig = NativeOBConfig.buildNativeConfigByKey(nativeNormalKey)
                
                // Determine which adUnitId to use based on conditions
                var finalAdUnitId: AdUnitId? = null

                // With a found key and Ob1DoubleAdUnit on, the result is a double of that key's
                // unit plus the all-price unit; with the flag off it is that key's unit alone.
                // With no key but two-floor enabled, it is a double of the two-floor unit plus the
                // all-price unit; otherwise adUnitId below falls back to the all-price unit. Both
                // double branches cast to AdUnitIdSingle and throw ClassCastException on any other
                // kind.
                if (nativeConfigOB1 != null) {
                    // With a preloaded config, use a double ad unit if remote config asks for it
                    finalAdUnitId = if (configuration.getBoolean(Ob1DoubleAdUnit.INSTANCE)) {
                        AdUnitId.AdUnitIdDouble((nativeConfigOB1.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId, (nativeOBConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId)
                    } else nativeConfigOB1.adUnitId
                } else if (NativeOBUtils.isOb1TwoFloorEnabled()) {
                    finalAdUnitId = AdUnitId.AdUnitIdDouble((NativeOBConfig.buildNativeConfigByKey(
                        twoFloorKey).adUnitId as AdUnitId.AdUnitIdSingle).adUnitId, (nativeOBConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId)
                }
                
                // Use determined adUnitId or fallback to normal
                val adUnitId = finalAdUnitId ?: nativeOBConfig.adUnitId
                
                // Preload key and priority follow the found config when there is one, else the
                // all-price config.
                val preloadKey = nativeConfigOB1?.preloadKey ?: nativeOBConfig.preloadKey
                val priority = nativeConfigOB1?.priority ?: nativeOBConfig.priority
                // cacheable depends only on isOb1Available, not on which key was chosen.
                val nativeConfig = NativeConfig(
                    adUnitId,
                    priority,
                    preloadKey,
                    cacheable = NativeOBUtils.isOb1Available()
                )
                
                // Select fragment based on which preloaded ad is available
                val fragment: VslTemplate4Onboarding1BaseFragment = when {
                    // Checks completed preloads again without the isLoading fallback, so a key
                    // chosen only because it was loading lands on Onboarding14Fragment. The
                    // fragment order mirrors the key priority above.
                    NativeOBUtils.hasPreloadedAd(twoFloorKey) -> {
                        VslTemplate4Onboarding11Fragment().apply {
                                // The page's config entry goes into the arguments under
                                // ARG_SCREEN_TYPE. bundleOf throws IllegalArgumentException at
                                // runtime if the value type is not one a Bundle can store.
                                arguments = bundleOf("ARG_SCREEN_TYPE" to this@with)
                            }
                    }
                    NativeOBUtils.hasPreloadedAd(recoverNetworkKey1) -> {
                        VslTemplate4Onboarding12Fragment().apply {
                                arguments = bundleOf("ARG_SCREEN_TYPE" to this@with)
                            }
                    }
                    NativeOBUtils.hasPreloadedAd(recoverNetworkKey2) -> {
                        VslTemplate4Onboarding13Fragment().apply {
                                arguments = bundleOf("ARG_SCREEN_TYPE" to this@with)
                            }
                    }
                    else -> {
                        VslTemplate4Onboarding14Fragment().apply {
                                arguments = bundleOf("ARG_SCREEN_TYPE" to this@with)
                            }
                    }
                }
                // The ad helper is created from the final merged config, so it gets the same unit,
                // key and priority as the page item.
                listPage.add(
                    OnboardingViewPagerItem(
                        fragment = fragment,
                        pageId = listPage.size.toLong(),
                        nativeConfig = nativeConfig,
                        nativeAdHelper = createNativeAdHelper(nativeConfig)
                    )
                )
            }
        }

        /**
         * Onboarding 2
         */
        if (configuration.getBoolean(Ob2Enabled.INSTANCE)) {
            val contentOb2 = onboardingConfig.listOnboarding[1]
            with(contentOb2 as OnboardingConfig.IOnboardingData.OnboardingContent) {
                val strAdId = nativeAd.nativeAdIds
                // Index 1 matches this page's slot in listOnboarding. The layout flag and the
                // entry's ad ids feed the content config.
                val flagAd = NativeOBUtils.getLayoutForIndex(1)
                val nativeConfig = NativeOBConfig.buildContentConfigByIndex(
                    1,
                    flagAd,
                    strAdId
                )
                listPage.add(
                    OnboardingViewPagerItem(
                        fragment = VslTemplate4Onboarding2Fragment().apply {
                            arguments = bundleOf("ARG_SCREEN_TYPE" to this@with)
                        },
                        pageId = listPage.size.toLong(),
                        nativeConfig = nativeConfig,
                        nativeAdHelper = createNativeAdHelper(nativeConfig)
                    )
                )
            }
        }

        /**
         * Onboarding 3
         */
        if (configuration.getBoolean(Ob3Enabled.INSTANCE)) {
            val contentOb3 = onboardingConfig.listOnboarding[2]
            with(contentOb3 as OnboardingConfig.IOnboardingData.OnboardingAdFullScreen) {
                // Full-screen ad page, so no native config or helper is attached.
                listPage.add(
                    OnboardingViewPagerItem(
                        fragment = VslTemplate4Onboarding3BaseFragment().apply {
                            arguments = bundleOf("ARG_SCREEN_TYPE" to this@with)
                        },
                        pageId = listPage.size.toLong(),
                        nativeConfig = null,
                        nativeAdHelper = null
                    )
                )
            }
        }

        /**
         * Onboarding 4
         */
        if (configuration.getBoolean(Ob4Enabled.INSTANCE)) {
            val contentOb4 = onboardingConfig.listOnboarding[3]
            with(contentOb4 as OnboardingConfig.IOnboardingData.OnboardingContent) {
                val strAdId = nativeAd.nativeAdIds
                // Same construction as page 2, using slot index 3.
                val flagAd = NativeOBUtils.getLayoutForIndex(3)
                val nativeConfig = NativeOBConfig.buildContentConfigByIndex(
                    3,
                    flagAd,
                    strAdId
                )
                listPage.add(
                    OnboardingViewPagerItem(
                        fragment = VslTemplate4Onboarding4Fragment().apply {
                            arguments = bundleOf("ARG_SCREEN_TYPE" to this@with)
                        },
                        pageId = listPage.size.toLong(),
                        nativeConfig = nativeConfig,
                        nativeAdHelper = createNativeAdHelper(nativeConfig)
                    )
                )
            }
        }
        return listPage
    }

    /**
     * The analytics call is skipped when the analytics instance is null; the navigation below
     * still runs.
     */
    override fun onOnboardingFinished() {
        // Track complete onboarding flow event
        FirebaseAnalyticsUtils.analytics?.logEvent("complete_ob_flow", null)
        
        // Starts from the launching intent's extras, or an empty bundle when there are none, so
        // incoming extras reach handleFirstOpen along with the language code.
        val args = intent.extras ?: bundleOf()
        args.putString(
            VslTemplate4FirstOpenSDK.languageCodeKey,
            VslTemplate4PrefsManager.getInstance().selectedLanguage
        )
        VslTemplate4FirstOpenSDK.handleFirstOpen(
            context = this@VslTemplate4OnboardingActivity, intent = args
        )
    }
}
