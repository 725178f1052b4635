/*
 * Shared base for the ob1 onboarding pages, where subclasses supply a tag and pick a layout from
 * the lazily built content. When a page becomes visible it logs a view event and stores a start
 * time. On the first selection it also preloads ads for later pages, as the remote configuration
 * flags allow. When the page is hidden it logs the elapsed engagement time. onViewCreated checks
 * that the layout has the ad container, shimmer and next button, then wires the button to advance
 * the host activity's ViewPager, so the host must be VslTemplate4OnboardingActivity.
 */
package com.elrino.firstopen.vsltemplate4.onboarding.ob1

import Gallery.ShowOnboardingNativeKey
import Gallery.NativeOnboarding2Key
import Gallery.NativeOnboarding3Key
import Gallery.ScreenContentProvider
import Gallery.Onboarding3EnabledKey
import Gallery.Onboarding2EnabledKey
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
import com.elrino.firstopen.vsltemplate4.VslTemplate4FirstOpenSDK
import com.elrino.firstopen.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.elrino.firstopen.vsltemplate4.data.remoteconfig.configuration
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class VslTemplate4Onboarding1BaseFragment : FOCoreOnboardingContentFragment() {
    /**
     * Built on the first read of content.value, so getLayoutResId in every subclass reads from one
     * provider instance per fragment.
     */
    val content = lazy(ScreenContentProvider(this))

    /**
     * Declared non-null; onViewCreated rejects any layout without nativeAdView, so once the view
     * exists this lookup finds it, while before that requireView throws.
     */
    override fun getNativeAdView(): FrameLayout {
        return requireView().findViewById(R.id.nativeAdView)
    }

    override fun getShimmerView(): ShimmerFrameLayout {
        return requireView().findViewById(com.ads.control.R.id.shimmer_container_native)
    }


    override fun onPageShown() {
        // for analytic tracking
        startTime2 = System.currentTimeMillis()
        FirebaseAnalyticsUtils.analytics?.logEvent("ob1_view", null)

        // Preloading is gated on the inherited isFirstSelection flag; when it is false only the
        // tracking and indicator steps run.
        if (isFirstSelection.get()) {
            val config = configuration
            // With Onboarding2EnabledKey on, the native at index 1 is preloaded if
            // NativeOnboarding2Key is on. A full-screen load under the _1 key starts only if both
            // full-screen flags are on and nothing is preloaded yet.
            if (config.getBoolean(Onboarding2EnabledKey.KEY)) {
                // preload onboarding native
                if (config.getBoolean(NativeOnboarding2Key.KEY)) {
                    NativeOBUtils.preloadNativeOB(
                        activity = requireActivity(),
                        index = 1
                    )
                }

                // preload full screen
                if (config.getBoolean(FullScreenNativeKey.KEY) && config.getBoolean(
                        ShowOnboardingNativeKey.SHOW_ONBOARDING_NATIVE_KEY
                    )
                ) {
                    if (!NativeOBUtils.hasFullScreenPreloadedAds()) {
                        NativeOBUtils.loadFullScreenNativeAd(
                            activity = requireActivity(),
                            key = "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"
                        )
                    }
                }
            } else {
                // preload full screen
                if (config.getBoolean(FullScreenNativeKey.KEY)) {
                    // With Onboarding2EnabledKey off, the full-screen preload with both floor keys
                    // runs on Dispatchers.IO when it is available and nothing is preloaded, and
                    // the native at index 3 is preloaded when both ob3 flags are on.
                    if (NativeOBUtils.isFullScreenAvailable() && !NativeOBUtils.hasFullScreenPreloadedAds()) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            NativeOBUtils.preloadFullScreenNativeOB(requireActivity(), "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR", "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
                        }
                    }
                }
                // preload floor 3
                if (config.getBoolean(Onboarding3EnabledKey.KEY)) {
                    if (config.getBoolean(NativeOnboarding3Key.KEY)) {
                        NativeOBUtils.preloadNativeOB(
                            activity = requireActivity(),
                            index = 3
                        )
                    }
                }
            }
        }

        (activity as VslTemplate4OnboardingActivity).getIndicator().isVisible = true
        // The parent's page-shown handling runs after the preloads have started and the indicator
        // is visible.
        super.onPageShown()
    }

    /**
     * Engagement time is now minus startTime2; shown at 10000 ms and hidden at 13500 ms logs 3500.
     * If the page is hidden without an earlier onPageShown, startTime2 is still 0 and the raw
     * clock value is logged.
     */
    override fun onPageHidden() {
        super.onPageHidden()
        // for analytic tracking
        val bundle = bundleOf(
            "engagement_time" to (System.currentTimeMillis() - startTime2)
        )
        FirebaseAnalyticsUtils.analytics?.logEvent("ob1_complete", bundle)
    }

    /**
     * The ad request for this page follows NativeOBUtils.isOb1Available rather than a config flag
     * read here.
     */
    override fun shouldRequestAd(): Boolean {
        return NativeOBUtils.isOb1Available()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        VslTemplate4FirstOpenSDK.logMessage("${getFragmentTag()} is showing")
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
            // The button's first state is true when any of ob2, full-screen native or ob3 is
            // enabled; only Onboarding3EnabledKey on gives true, and all three off gives false.
            setFirstState(
                config.getBoolean(Onboarding2EnabledKey.KEY) || config.getBoolean(FullScreenNativeKey.KEY) || config.getBoolean(
                    Onboarding3EnabledKey.KEY
                )
            )
            // Each click moves the host ViewPager to the next item.
            setOnClickListener {
                (activity as VslTemplate4OnboardingActivity).getViewPager().currentItem++
            }
        }
    }

    abstract fun getFragmentTag(): String

    companion object {
        /**
         * Index that the first ob1 page uses to pick entry 0 of layoutSegments.
         */
        const val ZERO = 0
    }

    /**
     * Start time in milliseconds, written by onPageShown and read by onPageHidden.
     */
    var startTime2: Long = 0

}
