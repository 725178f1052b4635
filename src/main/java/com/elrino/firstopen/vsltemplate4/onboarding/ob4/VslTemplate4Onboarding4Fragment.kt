/*
 * Runs the fourth onboarding page, whose layout comes from a parcelable OnboardingContent argument
 * stored under "ARG_SCREEN_TYPE". Showing the page forces the indicator visible, records a start
 * time and logs ob4_view. Hiding it logs ob4_complete with the elapsed milliseconds. A
 * remote-config flag, returned by shouldRequestAd, decides whether the base class requests a
 * native ad. onViewCreated checks the required view ids before super and wires the next button.
 */
package com.elrino.firstopen.vsltemplate4.onboarding.ob4

import Gallery.ClickDispatcher
import Gallery.Ob4NativeAdEnabledKey

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.Keep
import androidx.core.os.bundleOf

import com.elrino.firstopen.R
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingContentFragment
import com.elrino.firstopen.utils.FirebaseAnalyticsUtils
import com.elrino.firstopen.vsltemplate4.VslOnboardingNextButton
import com.elrino.firstopen.vsltemplate4.data.remoteconfig.configuration
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig
import com.facebook.shimmer.ShimmerFrameLayout

@Keep
internal class VslTemplate4Onboarding4Fragment : FOCoreOnboardingContentFragment() {

    var startTime: Long = 0L
    private val onboardingContent by lazy {
        // Throws IllegalArgumentException with this message when the argument is missing. Because
        // it is lazy, the check runs when the layout id is first needed.
        requireNotNull(arguments?.getParcelable<OnboardingConfig.IOnboardingData.OnboardingContent>("ARG_SCREEN_TYPE")) {
            "No arguments for ARG_SCREEN_TYPE"
        }
    }

    override fun getNativeAdView(): FrameLayout = requireView().findViewById(R.id.nativeAdView)

    override fun getShimmerView(): ShimmerFrameLayout =
        requireView().findViewById(com.ads.control.R.id.shimmer_container_native)

    override fun getLayoutResId(): Int = onboardingContent.layoutId

    override fun onPageShown() {
        val indicator = (activity as VslTemplate4OnboardingActivity).getIndicator()
        // Always visible on this page, unlike the third page, which can hide it.
        indicator.visibility = View.VISIBLE
        super.onPageShown()
        // Recorded after super.onPageShown, so time spent in the base handler is not counted.
        startTime = System.currentTimeMillis()
        FirebaseAnalyticsUtils.analytics?.logEvent("ob4_view", null)
    }

    override fun onPageHidden() {
        super.onPageHidden()
        val engagementTime = System.currentTimeMillis() - startTime
        // Elapsed time in milliseconds, stored as a Long under "engagement_time".
        val bundle = bundleOf("engagement_time" to engagementTime)
        FirebaseAnalyticsUtils.analytics?.logEvent("ob4_complete", bundle)
    }

    override fun shouldRequestAd(): Boolean {
        val is2FloorOB4ShowingEnabled = configuration.getBoolean(Ob4NativeAdEnabledKey.INSTANCE)
        // The remote value is returned unchanged; false means no ad request.
        return is2FloorOB4ShowingEnabled
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        require(view.findViewById<View>(R.id.nativeAdView) != null) { "Require id nativeAdView as FrameLayout for fragment_onboarding.xml" }
        require(view.findViewById<View>(com.ads.control.R.id.shimmer_container_native) != null) { "Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding.xml" }
        // Because this id is required, the lookup below is used without a null check.
        require(view.findViewById<View>(R.id.btnNextOnboarding) != null) { "Require id btnNextOnboarding as View for fragment_onboarding.xml" }
        super.onViewCreated(
            view,
            savedInstanceState,
        )
        val btnNextOnboarding = requireView().findViewById<VslOnboardingNextButton>(R.id.btnNextOnboarding)
        // The first state is always false here rather than taken from remote config.
        btnNextOnboarding.setFirstState(false)
        btnNextOnboarding.setOnClickListener(ClickDispatcher(this, 13))
    }

    companion object
}
