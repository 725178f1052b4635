/*
 * Shows one onboarding page whose layout comes from the content argument, and starts native ad
 * preloads for later pages when this page is shown. The parent onboarding reports this page's
 * child index, which decides both the preloads started in onPageShown and whether shouldRequestAd
 * lets the base fragment request this page's own ad. Remote flags read from configuration gate
 * every preload and request. onViewCreated checks the required view ids before the base setup
 * runs, and the view getters use requireView, so they only work once the view exists.
 */
package com.elrino.firstopen.vsltemplate2.onboarding

import Gallery.ClickDispatcher
import Gallery.IsPreloadIntroFourNative
import Gallery.IsPreloadIntroOneNative
import Gallery.IsPreloadIntroTwoNative
import Gallery.LoadOnboardingContentArg
import Gallery.ShouldPreloadFullScreenNativeAtIntroOne
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.R
import com.elrino.firstopen.core.ads.preloadNativeAd
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingContentFragment
import com.elrino.firstopen.vsltemplate2.admanager.NativeOBConfig
import com.elrino.firstopen.vsltemplate2.admanager.NativeOBUtils
import com.elrino.firstopen.vsltemplate2.data.remoteconfig.configuration
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.launch

class VslTemplate2OnboardingFragment : FOCoreOnboardingContentFragment() {
    /**
     * Resolved from this fragment on first access and then reused; it supplies the page's layout
     * id through getLayoutResId.
     */
    val onboardingContent: OnboardingConfig.IOnboardingData.OnboardingContent by lazy { LoadOnboardingContentArg(this).invoke() }

    override fun getNativeAdView(): FrameLayout = requireView().findViewById(R.id.nativeAdView)

    override fun getShimmerView(): ShimmerFrameLayout =
        requireView().findViewById(com.ads.control.R.id.shimmer_container_native)

    override fun getLayoutResId(): Int = onboardingContent.layoutId

    override fun onPageShown() {
        // Preloads run only while isFirstSelection reports true; the indicator change and the
        // super call below run on every showing.
        if (isFirstSelection.get()) {
            val onboardingActivity = activity as VslTemplate2OnboardingActivity
            // Index 0 preloads the ad for the page at index 1 and the full-screen ad, index 1
            // preloads for index 3, and any other index starts nothing here.
            when (getParentOnboarding().getChildIndex(this)) {
                0 -> {
                    if (configuration.getBoolean(IsPreloadIntroTwoNative.INSTANCE)) {
                        NativeOBUtils.preloadNativeAd(onboardingActivity, 1)
                    }
                    if (configuration.getBoolean(ShouldPreloadFullScreenNativeAtIntroOne.INSTANCE)) {
                        // Only preload the second floor when the first one has no ad waiting
                        if (NativeAdPreload.getInstance().getPreloadedAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR").isEmpty()) {
                            NativeAdPreload.getInstance().preloadNativeAd(
                                onboardingActivity,
                                NativeOBConfig.getFullScreenNativeConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
                            )
                        }
                    }
                }

                1 -> {
                    if (NativeOBUtils.isNativeFlowEnabled()) {
                        // Launched on the activity's lifecycleScope, so this work is tied to the
                        // activity's lifetime rather than to this page's view.
                        onboardingActivity.lifecycleScope.launch {
                            NativeOBUtils.preloadOnboardingNative(onboardingActivity)
                        }
                    }
                    if (configuration.getBoolean(IsPreloadIntroFourNative.INSTANCE)) {
                        NativeOBUtils.preloadNativeAd(onboardingActivity, 3)
                    }
                }
            }
        }

        (activity as VslTemplate2OnboardingActivity).getIndicatorView().visibility = View.VISIBLE
        super.onPageShown()
    }


    override fun loadContent() {
        super.loadContent()
        // Attached after the base content is loaded; onViewCreated has already required this id,
        // so the lookup finds a view.
        requireView().findViewById<View>(R.id.btnNextOnboarding).setOnClickListener(ClickDispatcher(this, 5))
    }

    override fun shouldRequestAd(): Boolean {
        // Example: at index 1 the request follows IsPreloadIntroTwoNative, the same flag index 0
        // checks before preloading for position 1; index 2 and any index past 3 always request.
        val canRequestAd = when (getParentOnboarding().getChildIndex(this)) {
            0 -> configuration.getBoolean(IsPreloadIntroOneNative.INSTANCE)
            1 -> configuration.getBoolean(IsPreloadIntroTwoNative.INSTANCE)
            3 -> configuration.getBoolean(IsPreloadIntroFourNative.INSTANCE)
            else -> true
        }
        return canRequestAd
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These checks run before super.onViewCreated, so a layout missing any of the three ids
        // fails here with an IllegalArgumentException rather than later in the base setup or the
        // view getters.
        require(view.findViewById<View>(R.id.nativeAdView) != null) {
            "Require id nativeAdView as FrameLayout for fragment_onboarding.xml"
        }
        require(view.findViewById<View>(com.ads.control.R.id.shimmer_container_native) != null) {
            "Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding.xml"
        }
        require(view.findViewById<View>(R.id.btnNextOnboarding) != null) {
            "Require id btnNextOnboarding as View for fragment_onboarding.xml"
        }

        super.onViewCreated(view, savedInstanceState)
    }

    companion object
}
