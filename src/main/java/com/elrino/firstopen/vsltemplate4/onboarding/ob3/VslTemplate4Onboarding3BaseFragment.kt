/*
 * Runs the third onboarding page as a full-screen native ad page. Each time the page is shown it
 * logs a view event and requests an ad, and each time it is hidden it logs how long the page was
 * open. createAdHelper picks the ad configuration in order: a ready ad under one of three
 * two-floor preload keys, then one of those keys still loading, then the all-price config. A
 * remote flag decides whether the chosen unit is paired with the all-price unit. One Boolean
 * LiveData holds the ad state: it is seeded from full-screen ad state, set true when the ad fails
 * to load, and drives both the indicator visibility and how the next button is revealed.
 */
package com.elrino.firstopen.vsltemplate4.onboarding.ob3

import Gallery.ClickDispatcher
import Gallery.Ob3NextButtonFirstStateKey
import Gallery.Ob3TwoFloorAdKey
import Gallery.OnboardingAdFullScreenArgs

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.params.NativeAdParam
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.R
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingActivity
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingNativeAdFullScreenFragment
import com.elrino.firstopen.utils.FirebaseAnalyticsUtils
import com.elrino.firstopen.vsltemplate4.VslOnboardingNextButton
import com.elrino.firstopen.vsltemplate4.VslTemplate4FirstOpenSDK
import com.elrino.firstopen.vsltemplate4.admanager.nativead.ob.NativeOBConfig
import com.elrino.firstopen.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.elrino.firstopen.vsltemplate4.data.remoteconfig.configuration
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig
import com.facebook.shimmer.ShimmerFrameLayout

import kotlinx.coroutines.launch

@Keep
open class VslTemplate4Onboarding3BaseFragment : FOCoreOnboardingNativeAdFullScreenFragment() {
    /**
     * Set when the page is shown and subtracted when it is hidden, giving engagement time in
     * milliseconds.
     */
    var startTime: Long = 0L
    /**
     * Starts true only when no full-screen ad is available and one is loading. For example,
     * available=false and loading=true gives true, while available=true gives false whatever the
     * loading state. It is lazy, so this is read on first access, not at construction.
     */
    private val adVisibilityLiveData by lazy {
        MutableLiveData(
            !NativeOBUtils.isFullScreenAvailable() && NativeOBUtils.isFullScreenLoading()
        )
    }
    /**
     * Supplies the layout id returned by getLayoutResId, resolved on first access.
     */
    private val onboardingData by lazy(OnboardingAdFullScreenArgs(this))

    override fun getNativeAdView(): FrameLayout = requireView().findViewById(R.id.nativeAdView)

    override fun getShimmerView(): ShimmerFrameLayout =
        requireView().findViewById(com.ads.control.R.id.shimmer_container_native)

    override fun getLayoutResId(): Int = onboardingData.layoutId

    override fun onPageShown() {
        // Reset on every show, so the engagement time covers only the latest visit.
        startTime = System.currentTimeMillis()
        FirebaseAnalyticsUtils.analytics?.logEvent("ob3_view", null)

        // With no helper nothing is requested. Otherwise the request runs in the fragment's
        // lifecycleScope and is cancelled when the fragment is destroyed.
        getAdHelper()?.let { adHelper ->
            lifecycleScope.launch {
                adHelper.requestAds(NativeAdParam.Request.CreateRequest)
            }
        }

        // The cast throws ClassCastException unless the host is VslTemplate4OnboardingActivity.
        val indicator = (activity as VslTemplate4OnboardingActivity).getIndicator()
        // Only an exact false hides the indicator; true or null shows it.
        indicator.visibility = if (visibilityLiveData.value == false) View.INVISIBLE else View.VISIBLE

        super.onPageShown()
    }

    override fun onPageHidden() {
        super.onPageHidden()
        val engagementTime =
            System.currentTimeMillis() - startTime
        // Elapsed milliseconds since the last onPageShown.
        FirebaseAnalyticsUtils.logOb3Complete(engagementTime)
    }

    override fun onAdLoadFailed() {
        // postValue can be called off the main thread; the observer in onViewCreated then gets
        // true and shows the next button as a FAB.
        visibilityLiveData.postValue(true)
    }

    override fun createAdHelper(): NativeAdHelper {
        val context = requireActivity() as FOCoreOnboardingActivity
        // Assigned exactly once in every branch below; null means no two-floor key is ready or
        // loading.
        val nativeAdConfigOB3Showing: NativeConfig?
        // Prefer an ad that is already preloaded, then one that is still loading
        if (NativeOBUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")) {
            nativeAdConfigOB3Showing =
                NativeOBConfig.buildFullScreenConfigByKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
        } else if (NativeOBUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")) {
            nativeAdConfigOB3Showing =
                NativeOBConfig.buildFullScreenConfigByKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
        } else if (NativeOBUtils.hasPreloadedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")) {
            Log.d("NativeAd", "KEY[PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2] getNativeConfigOB3Showing")
            nativeAdConfigOB3Showing =
                NativeOBConfig.buildFullScreenConfigByKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
        } else {
            // Reached only when none of the three keys has a preloaded ad.
            val nativeLoaderShowing =
                NativeAdPreload.getInstance()
            if (nativeLoaderShowing.isLoading("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")) {
                nativeAdConfigOB3Showing =
                    NativeOBConfig.buildFullScreenConfigByKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            } else if (nativeLoaderShowing.isLoading("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")) {
                nativeAdConfigOB3Showing =
                    NativeOBConfig.buildFullScreenConfigByKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
            } else if (nativeLoaderShowing.isLoading("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")) {
                Log.d("NativeAd", "KEY[PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2] getLoadingAd2FloorOB3Config")
                nativeAdConfigOB3Showing =
                    NativeOBConfig.buildFullScreenConfigByKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
            } else {
                nativeAdConfigOB3Showing = null
            }
        }
        // Always built: it is the second unit of a pair, or the whole config when nothing else
        // applies.
        val nativeConfigOB3Full2Showing =
            NativeOBConfig.buildFullScreenConfigByKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")

        // In two-floor mode the chosen unit is paired with the all-price unit
        val adUnitId = if (nativeAdConfigOB3Showing != null) {
            // Remote flag that decides whether the chosen unit is paired with the all-price unit
            // or used alone.
            val is2FloorShowing = configuration.getBoolean(Ob3TwoFloorAdKey.INSTANCE)
            if (is2FloorShowing) {
                // Both casts throw ClassCastException if either config already holds a non-single
                // id.
                AdUnitId.AdUnitIdDouble(
                    (nativeAdConfigOB3Showing.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (nativeConfigOB3Full2Showing.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                )
            } else {
                nativeAdConfigOB3Showing.adUnitId
            }
        } else if (NativeOBUtils.isFullScreenTwoFloorEnabled()) {
            val adUnit =
                NativeOBConfig.buildFullScreenConfigByKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR").adUnitId
            AdUnitId.AdUnitIdDouble(
                (adUnit as AdUnitId.AdUnitIdSingle).adUnitId,
                (nativeConfigOB3Full2Showing.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
            )
        } else {
            // Fallback: the all-price unit alone.
            nativeConfigOB3Full2Showing.adUnitId
        }

        // Priority and preload key come from the chosen config when one exists, else from the
        // all-price config. The ad is cacheable only while a full-screen ad is available.
        val config = NativeConfig(
            adUnitId = adUnitId,
            priority = nativeAdConfigOB3Showing?.priority ?: nativeConfigOB3Full2Showing.priority,
            preloadKey = nativeAdConfigOB3Showing?.preloadKey ?: nativeConfigOB3Full2Showing.preloadKey,
            cacheable = NativeOBUtils.isFullScreenAvailable(),
        )

        return context.createNativeAdHelper(
            config
        )
    }

    /**
     * Looked up on each access, so it throws if the view is not created yet.
     */
    val skipButton: View
        get() = requireView().findViewById(R.id.btnSkip)

    /**
     * The shared state written by onAdLoadFailed and observed in onViewCreated.
     */
    val visibilityLiveData: MutableLiveData<Boolean>
        get() = (adVisibilityLiveData as MutableLiveData<Boolean>)


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        VslTemplate4FirstOpenSDK.logMessage("VslTemplate4Onboarding3BaseFragment is showing")
        // Fails fast with IllegalArgumentException before super runs, so a layout without these
        // ids never reaches the base class.
        require(view.findViewById<View>(R.id.nativeAdView) != null) { "Require id nativeAdView as FrameLayout for fragment_onboarding_ad_full_screen.xml" }
        require(view.findViewById<View>(com.ads.control.R.id.shimmer_container_native) != null) { "Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding_ad_full_screen.xml" }
        require(view.findViewById<View>(R.id.fullScreenDefaultView) != null) { "Require id fullScreenDefaultView as View for fragment_onboarding_ad_full_screen.xml" }
        require(view.findViewById<View>(R.id.btnSkip) != null) { "Require id btnSkip as View for fragment_onboarding_ad_full_screen.xml" }
        super.onViewCreated(
            view,
            savedInstanceState,
        )

        // Optional here: a layout without this button skips the next-button setup and observer
        // effects.
        val btnNextOnboarding: VslOnboardingNextButton? = requireView().findViewById<VslOnboardingNextButton>(R.id.btnNextOnboarding)
        btnNextOnboarding?.let {
            btnNextOnboarding.setFirstState(configuration.getBoolean(Ob3NextButtonFirstStateKey.INSTANCE))
            // The skip button below gets a ClickDispatcher with the same arguments.
            btnNextOnboarding.setOnClickListener(ClickDispatcher(this, 12))
        }

        skipButton.setOnClickListener(ClickDispatcher(this, 12))

        // Tied to viewLifecycleOwner, so it stops when the view is destroyed. The button is looked
        // up again on each emission.
        visibilityLiveData.observe(viewLifecycleOwner) { visible ->
            val btnNextOnboarding = requireView().findViewById<VslOnboardingNextButton>(R.id.btnNextOnboarding)
            if (visible) {
                btnNextOnboarding?.showAsFAB()
            } else {
                // Made fully transparent before makeVisible is called.
                btnNextOnboarding?.alpha = 0f
                btnNextOnboarding?.makeVisible()
            }
        }
    }

    companion object
}
