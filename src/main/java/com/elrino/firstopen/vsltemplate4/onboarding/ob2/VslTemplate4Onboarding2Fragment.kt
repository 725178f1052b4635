/*
 * Drives the ob2 onboarding page: its layout comes from lazily built OnboardingContentArgs, and
 * its native ad is requested only when NativeOnboarding2Key is on. When the page becomes visible
 * it logs a view event and records the start time. On the first selection it also preloads the
 * full-screen native and the ob3 native, as the configuration allows. When the page is hidden it
 * logs engagement time. onViewCreated checks the required views and makes the next button advance
 * the host ViewPager, so the host must be VslTemplate4OnboardingActivity.
 */
package com.elrino.firstopen.vsltemplate4.onboarding.ob2

import Gallery.OnboardingContentArgs
import Gallery.NativeOnboarding2Key
import Gallery.NativeOnboarding3Key
import Gallery.Onboarding3EnabledKey
import Gallery.FullScreenNativeKey

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.elrino.firstopen.R
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingContentFragment
import com.elrino.firstopen.utils.FirebaseAnalyticsUtils
import com.elrino.firstopen.vsltemplate4.VslOnboardingNextButton
import com.elrino.firstopen.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.elrino.firstopen.vsltemplate4.data.remoteconfig.configuration
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout

import kotlinx.coroutines.launch

class VslTemplate4Onboarding2Fragment : FOCoreOnboardingContentFragment() {
    /**
     * Created on the first read of content.value and reused after that.
     */
    val content = lazy(OnboardingContentArgs(this))

    override fun getNativeAdView(): FrameLayout {
        return requireView().findViewById(R.id.nativeAdView)
    }

    override fun getShimmerView(): ShimmerFrameLayout {
        return requireView().findViewById(com.ads.control.R.id.shimmer_container_native)
    }


    override fun getLayoutResId(): Int {
        return content.value.layoutId
    }

    override fun onPageShown() {
        // for analytic tracking
        startTime3 = System.currentTimeMillis()
        FirebaseAnalyticsUtils.analytics?.logEvent("ob2_view", null)

        // Preloading happens only while the inherited isFirstSelection flag is true.
        if (isFirstSelection.get()) {
            //preload full screen
            if (NativeOBUtils.isFullScreenAvailable() && !NativeOBUtils.hasFullScreenPreloadedAds()) {
                // The full-screen preload needs availability and no existing preload. It runs in
                // lifecycleScope with no dispatcher argument, so it is cancelled with the
                // fragment's lifecycle.
                lifecycleScope.launch { NativeOBUtils.preloadFullScreenNativeOB(requireActivity(), "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR", "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") }
            }
            //preload floor 3
            val config = configuration
            // The native at index 3 is preloaded only when both Onboarding3EnabledKey and
            // NativeOnboarding3Key are on.
            if (config.getBoolean(Onboarding3EnabledKey.KEY)) {
                if (config.getBoolean(NativeOnboarding3Key.KEY)) {
                    NativeOBUtils.preloadNativeOB(
                        activity = requireActivity(),
                        index = 3
                    )
                }
            }
        }
        (activity as VslTemplate4OnboardingActivity).getIndicator().isVisible = true
        super.onPageShown()
    }

    /**
     * Logs now minus startTime3 as engagement_time; shown at 2000 ms and hidden at 9000 ms gives
     * 7000.
     */
    override fun onPageHidden() {
        super.onPageHidden()
        // for analytic tracking
        val bundle = bundleOf(
            "engagement_time" to (System.currentTimeMillis() - startTime3)
        )
        FirebaseAnalyticsUtils.analytics?.logEvent("ob2_complete", bundle)
    }

    /**
     * The ad request depends on NativeOnboarding2Key alone, read each time the parent asks.
     */
    override fun shouldRequestAd(): Boolean {
        return configuration.getBoolean(NativeOnboarding2Key.KEY)
    }

    /**
     * The required ids are checked before super.onViewCreated, so a layout missing one fails at
     * once with IllegalArgumentException; unlike the ob1 base, no showing message is logged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Required view for ads
        if (view.findViewById<View>(R.id.nativeAdView) == null) {
            throw IllegalArgumentException("Require id nativeAdView as FrameLayout for fragment_onboarding.xml")
        }
        if (view.findViewById<View>(com.ads.control.R.id.shimmer_container_native) == null) {
            throw IllegalArgumentException("Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding.xml")
        }
        if (view.findViewById<View>(R.id.btnNextOnboarding) == null) {
            throw IllegalArgumentException("Require id btnNextOnboarding as View for fragment_onboarding.xml")
        }

        super.onViewCreated(view, savedInstanceState)

        with(requireView().findViewById<VslOnboardingNextButton>(R.id.btnNextOnboarding)) {
            val config = configuration
            // The first state is true if full-screen native or ob3 is enabled; with both off it is
            // false.
            setFirstState(config.getBoolean(FullScreenNativeKey.KEY) || config.getBoolean(Onboarding3EnabledKey.KEY))
            setOnClickListener {
                (activity as VslTemplate4OnboardingActivity).getViewPager().currentItem++
            }
        }
    }

    /**
     * Start time in milliseconds, written by onPageShown and read by onPageHidden.
     */
    var startTime3: Long = 0

    companion object
}
